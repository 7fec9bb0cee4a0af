/*
 * Runs the one-time-code entry screen, passing user input to AuthOtpViewModel and showing its
 * observed state. On attach it injects dependencies, hands the navigation arguments to the view
 * model and cancels the timer. On view creation it sets up listeners, subscribes to each
 * view-model stream, and then resets errors, loads screen data and starts the timer. Every
 * non-null text change goes to the view model, the submit button sends the current field text, and
 * codes from codeReceiver are written straight into the field.
 */
package ru.zenrolio.auth.impl.presentation.otp.view

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.zenrolio.auth.R
import ru.zenrolio.auth.api.AuthDeps
import ru.zenrolio.auth.databinding.ScreenAuthOtpBinding
import ru.zenrolio.auth.impl.di.AuthComponentHolder
import ru.zenrolio.auth.impl.presentation.otp.model.AuthOtpScreenData
import ru.zenrolio.auth.impl.presentation.otp.viewmodel.AuthOtpViewModel
import ru.zenrolio.auth.codeReceiver
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.mvvm.core.ErrorModel
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.dialogs.ErrorDialog
import ru.zenrolio.ui.extensions.hideKeyboard
import ru.zenrolio.ui.extensions.setTextWithHtmlLinks
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.extensions.showKeyboard
import ru.zenrolio.ui.extensions.textChanges

class AuthOtpFragment : FitsSystemWindowsFragment(R.layout.screen_auth_otp) {

    companion object {
        /**
         * Accepted characters for the key listener, so only digits can be typed into the code
         * field.
         */
        private const val OTP_DIGITS = "1234567890"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding(ScreenAuthOtpBinding::bind)
    internal val viewModel by viewModels<AuthOtpViewModel> { viewModelFactory }

    init {
        // The received code replaces the field text and the cursor moves to its end; for example,
        // a six-character code puts the selection at index 6.
        codeReceiver { code ->
            binding.authOtpCode.text = code
            binding.authOtpCode.setSelection(code.length)
        }
    }

    override fun onAttach(context: Context) {
        // Injection must come before the view model is read on the next line, because the
        // viewModels factory lambda reads viewModelFactory, which is lateinit until this call.
        AuthComponentHolder.getComponent(findDependencies<AuthDeps>()).injectAuthOtpFragment(this)
        // A value stored under "arguments" that is not an AuthOtpArgs throws ClassCastException
        // here, before it reaches the view model.
        viewModel.args = arguments?.get("arguments").let { args ->
            if (args != null && args !is AuthOtpArgs) {
                throw ClassCastException("Property for arguments has different class type")
            }
            args as AuthOtpArgs
        }
        // The countdown is cancelled on attach and started again through startTimer in
        // onViewCreated.
        viewModel.timer.cancelTimer()
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.showLogo()
        binding.toolbar.showRightImageButton(R.drawable.ic_exit) {
            viewModel.onBackPressed()
        }
        // Null texts are skipped, so onCodeChanged only ever receives real text.
        binding.authOtpCode.editText
            .textChanges()
            .onEach { text -> text?.let { viewModel.onCodeChanged(it) } }
            .launchIn(lifecycleScope)
        // One listener class serves both the repeat and change-number buttons, and the number
        // argument tells the two apart.
        binding.authOtpRepeat.setOnClickListener(AuthOtpClickListener(this, 0))
        binding.authOtpChangeNumber.setOnClickListener(AuthOtpClickListener(this, 1))
        binding.authOtpButton.setOnClickListener { viewModel.authOtp(binding.authOtpCode.text.toString()) }
        // The numeric input type and the digit-only key listener together limit entry to the
        // digits in OTP_DIGITS.
        binding.authOtpCode.setInputTypeAndKeyListener(InputType.TYPE_CLASS_NUMBER, DigitsKeyListener.getInstance(OTP_DIGITS))
        with(viewModel) {
            observe(hintText, ::showData)
            observe(timerText, ::setTimerHint)
            observe(resendText, ::setDescriptionHint)
            observe(resendEnabled, ::setResendTextVisibility)
            observe(resendSucceeded, ::setNewOtpWasSentVisibility)
            observe(submitEnabled, ::setContinueButtonEnabled)
            observe(errorMessage, ::showInlineError)
            observe(loading, ::showProgress)
            observeEvent(infoMessage, ::showErrorDialog)
            observeEvent(screenState, ::showOrHideKeyboard)
            // These calls come after every observer is registered, so the values they trigger
            // reach the views.
            resetErrors()
            setScreenData()
            startTimer()
            binding.authOtpCode.focus()
        }
    }

    private fun showData(data: AuthOtpScreenData) = with(binding) {
        authOtpTitle.text = data.title
        authOtpChangeNumber.text = data.changeNumber
        // Links in the description open the PDF viewer
        authOtpDescription.setTextWithHtmlLinks(data.subTitle, true) { url ->
            viewModel.onPdfViewRequested(url)
        }
        authOtpPhone.text = data.phoneNumber
        authOtpCode.hint = data.smsHint
        // Each new set of screen data clears any code already typed.
        authOtpCode.text = ""
        authOtpRepeat.text = data.resendText
        authOtpNewCodeWasSent.text = data.newCodeWasSentText
        authOtpButton.setButtonText(data.buttonContinueText)
        // A null codeLength leaves the field's filters unchanged. A value such as 4 replaces them
        // with a single filter that caps input at 4 characters.
        data.codeLength?.let { length ->
            authOtpCode.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
        }
    }

    private fun setTimerHint(text: String) {
        binding.authOtpTimerHint.text = text
    }

    private fun setDescriptionHint(text: String) {
        binding.authOtpDescriptionHint.text = text
    }

    private fun setResendTextVisibility(visibility: Boolean) {
        binding.authOtpRepeat.setVisibleIf(visibility)
    }

    private fun setNewOtpWasSentVisibility(visibility: Boolean) {
        binding.authOtpNewCodeWasSent.setVisibleIf(visibility)
    }

    private fun setContinueButtonEnabled(enabled: Boolean) {
        binding.authOtpButton.isEnabled = enabled
    }

    private fun showInlineError(message: String) {
        if (message.isNotEmpty()) {
            binding.authOtpCode.showError(message)
        } else {
            binding.authOtpCode.showError("")
        }
    }

    /**
     * The button stops being clickable while loading, so taps during a request do not call authOtp
     * again.
     */
    private fun showProgress(visible: Boolean) {
        binding.authOtpButton.setProgress(visible)
        binding.authOtpButton.isClickable = !visible
    }

    private fun showErrorDialog(error: ErrorModel) {
        ErrorDialog.showErrorDialog(this, title = error.title, description = error.message)
    }

    /**
     * screenState events decide whether the code field shows or hides the soft keyboard.
     */
    private fun showOrHideKeyboard(request: Boolean) {
        if (request) {
            binding.authOtpCode.showKeyboard()
        } else {
            binding.authOtpCode.hideKeyboard()
        }
    }
}
