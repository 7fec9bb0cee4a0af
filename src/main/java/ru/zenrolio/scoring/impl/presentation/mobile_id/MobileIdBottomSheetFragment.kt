/*
 * A non-cancelable bottom sheet collects a numeric one-time code, renders state from
 * MobileIdBottomSheetViewModel and reports the outcome to its parent through a fragment result.
 * onAttach injects the factory before the viewModels delegate is first read. onViewCreated then
 * wires the observers, input settings and click listeners, and only after that asks the view model
 * to load data. Typing clears the inline error and recomputes whether the confirm button is
 * enabled from symbolsCount. The checkOtpSuccess event publishes its Boolean under
 * "mobileIdRequestKey"/"mobileIdResult" and dismisses the sheet, and the view model's resend timer
 * is cancelled when the view is destroyed.
 */
package ru.zenrolio.scoring.impl.presentation.mobile_id

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.DigitsKeyListener
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.garbetix.form.core.singleChoiceDialog.DialogShowListener

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.mvvm.core.value
import ru.zenrolio.scoring.R
import ru.zenrolio.scoring.api.ScoringDeps
import ru.zenrolio.scoring.codeReceiver
import ru.zenrolio.scoring.databinding.ScreenMobileIdBottomSheetBinding
import ru.zenrolio.scoring.impl.di.ScoringComponentHolder
import ru.zenrolio.scoring.impl.presentation.mobile_id.model.MobileIdBottomSheetScreenData
import ru.zenrolio.scoring.impl.presentation.mobile_id.model.ResendTextInfo
import ru.zenrolio.ui.dialogs.BaseBottomSheetDialogFragment
import ru.zenrolio.ui.extensions.hideKeyboard
import ru.zenrolio.ui.extensions.setVisibleOrInvisible
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.extensions.textChanges
import ru.zenrolio.ui.views.buttons.ButtonView

/**
 * позволяет использовать MobileID для проведения идентификации
 * Для получения результата MobileId, поставить Listener на setFragmentResultListener данного фрагмента
 * `setFragmentResultListener(requestKey = "mobileIdRequestKey") { }`
 */
class MobileIdBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set by injectMobileIdBottomSheet in onAttach, and it must be set before viewModel is first
     * read, otherwise the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs only on first access, so reading viewModel before onAttach has
     * injected the factory fails.
     */
    val viewModel by viewModels<MobileIdBottomSheetViewModel>(
        factoryProducer = { viewModelFactory },
    )

    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    lateinit var binding: ScreenMobileIdBottomSheetBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection follows super.onAttach and comes before any lifecycle step that touches
        // viewModel or viewModelFactory.
        ScoringComponentHolder.getComponent(findDependencies<ScoringDeps>())
            .injectMobileIdBottomSheet(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ScreenMobileIdBottomSheetBinding.inflate(inflater, container, false)
        // Back presses and outside touches no longer close the sheet, so it closes only where code
        // calls dismiss(), such as setCompletedResult.
        isCancelable = false
        return binding.root
    }

    override fun onDestroyView() {
        // The timer lives in the view model, which outlives the view, so it is cancelled here
        // before the view goes away; the safe call covers a timer that was never started.
        viewModel.resendTimer?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialog = dialog
        if (dialog != null) {
            // The show listener is attached only when the fragment is actually hosted in a dialog.
            dialog.setOnShowListener(DialogShowListener(this, 2))
        }

        val colorStateList = ColorStateList.valueOf(
            ContextCompat.getColor(view.context, R.color.ffAccentMain),
        )

        binding.progressBar.indeterminateTintList = colorStateList

        // Observers are registered before onLoadData at the end of this method, so the first
        // emitted state and events are not missed.
        with(viewModel) {
            observe(screenState, ::showScreenData)
            observe(resendText, ::showCountDownString)
            observeEvent(loading, ::activateInputView)
            observeEvent(otpCheckFinished) {
                // After each finished check the field is emptied and refocused for another
                // attempt.
                binding.mobileIdOtpCode.text = ""
                binding.mobileIdOtpCode.editText.requestFocus()
            }
            observeEvent(checkOtpSuccess, ::setCompletedResult)
            observeEvent(errorMessage, ::showInlineError)
        }

        // The digits-only listener works together with the length filter set in showScreenData, so
        // the field holds at most symbolsCount digits.
        val digitsKeyListener = DigitsKeyListener.getInstance("1234567890")
        binding.mobileIdOtpCode.setInputTypeAndKeyListener(InputType.TYPE_CLASS_NUMBER, digitsKeyListener)
        binding.mobileIdOtpCode.editText.maxLines = 1
        binding.mobileIdOtpCode.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.mobileIdOtpButtonConfirm.setOnClickListener(MobileIdActionClickListener(this, 1))
        binding.buttonCloseMobileId.setOnClickListener(MobileIdActionClickListener(this, 2))

        // Each edit posts an empty error Event, which showInlineError turns into a cleared error.
        // It then enables the button once the length reaches symbolsCount: with 6, "12345" leaves
        // it disabled and "123456" enables it. If there is no state or no symbolsCount, the button
        // is left unchanged.
        binding.mobileIdOtpCode.editText.textChanges().onEach { charSequence ->
            if (charSequence != null) {
                viewModel.errorMessage.value = Event("")
                viewModel.screenState.value?.symbolsCount?.let {
                    // Writing a copied state back makes the screenState observer run
                    // showScreenData again with the new buttonEnabled.
                    viewModel.screenState.value = requireNotNull(viewModel.screenState.value).copy(
                        buttonEnabled = charSequence.length >= it,
                    )
                }
            }
        }
            .launchIn(lifecycleScope)

        viewModel.onLoadData()
    }

    private fun showScreenData(screenData: MobileIdBottomSheetScreenData) {
        // While progress is shown, content views go invisible, keeping their layout space, and
        // only the progress bar is visible.
        val visible = !screenData.progressVisible

        binding.mobileIdOtpTitle.setVisibleOrInvisible(visible)
        binding.mobileIdOtpCode.setVisibleOrInvisible(visible)
        binding.mobileIdOtpRepeat.setVisibleOrInvisible(visible)
        binding.mobileIdOtpDescription.setVisibleOrInvisible(visible)
        binding.mobileIdOtpButtonConfirm.setVisibleOrInvisible(visible)
        binding.mobileIdOtpNewCodeWasSent.setVisibleOrInvisible(visible)
        binding.mobileIdOtpPhoneNumber.setVisibleOrInvisible(visible)
        binding.buttonCloseMobileId.setVisibleOrInvisible(visible)
        binding.progressBar.setVisibleIf(screenData.progressVisible)

        binding.mobileIdOtpTitle.text = screenData.headerText
        binding.mobileIdOtpDescription.text = screenData.codeSentHint
        binding.mobileIdOtpPhoneNumber.text = screenData.phoneNumber
        binding.mobileIdOtpCode.hint = screenData.smsCodeHint
        binding.mobileIdOtpButtonConfirm.setData(
            ButtonView.Data(
                buttonText = screenData.buttonText,
                isEnabled = screenData.buttonEnabled,
            ),
        )
        // Assigning the array replaces every filter already on the edit text with this single
        // length cap.
        binding.mobileIdOtpCode.editText.filters = arrayOf(InputFilter.LengthFilter(screenData.symbolsCount))
        binding.mobileIdOtpNewCodeWasSent.text = screenData.newCodeWasSentText
        binding.mobileIdOtpNewCodeWasSent.setVisibleIf(screenData.newCodeWasSentVisible)

        // Closing is disabled for as long as the progress bar is showing.
        binding.buttonCloseMobileId.isEnabled = visible
    }

    /**
     * Two modes follow. A non-blank resendTime means a countdown is running, and a blank one means
     * a resend is available; nothing happens while the fragment has no activity.
     */
    private fun showCountDownString(resendTextInfo: ResendTextInfo) =
        activity?.let { activity ->
            val color = ContextCompat.getColor(activity, R.color.ffAccentMain)
            val foregroundColorSpan = ForegroundColorSpan(color)

            if (resendTextInfo.resendTime.isNotBlank()) {
                // Only the length of this formatted string is used, as the end of the coloured
                // span that starts right after resendText.
                val howMuchLeft = getString(
                    R.string.mobile_id_otp_resend_timer,
                    resendTextInfo.resendText,
                    resendTextInfo.resendTime,
                )
                val spannableProgress = "${resendTextInfo.resendText} ${resendTextInfo.resendTime}"
                val spannable = SpannableString(spannableProgress)
                spannable.setSpan(
                    foregroundColorSpan,
                    resendTextInfo.resendText.length,
                    howMuchLeft.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                )
                binding.mobileIdOtpRepeat.text = spannable
                // While the countdown runs, the resend text is not clickable.
                binding.mobileIdOtpRepeat.setOnClickListener(null)
            } else {
                // With a blank time, "Resend" gives "Resend " (7 chars), and the span covers 0..6,
                // so only the label is coloured and it becomes the clickable resend action.
                val text = "${resendTextInfo.resendText} ${resendTextInfo.resendTime}"
                val spannable = SpannableString(text)
                spannable.setSpan(
                    foregroundColorSpan,
                    0,
                    resendTextInfo.resendText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                binding.mobileIdOtpRepeat.text = spannable
                binding.mobileIdOtpRepeat.setOnClickListener(MobileIdActionClickListener(this, 0))
            }
        }

    /**
     * The loading event's flag decides the behaviour: true focuses the code field, and false hides
     * the keyboard.
     */
    private fun activateInputView(active: Boolean) {
        if (active) {
            binding.mobileIdOtpCode.focus()
        } else {
            binding.mobileIdOtpCode.editText.hideKeyboard()
        }
    }

    /**
     * A received code fills the field and moves the cursor to its end, so further typing appends
     * to it.
     */
    private val smsReceiver by codeReceiver(
        onSuccess = {
            binding.mobileIdOtpCode.text = it
            binding.mobileIdOtpCode.setSelection(it.length)
        },
    )

    private fun setCompletedResult(result: Boolean) {
        // The keyboard is hidden only on success, but the result is posted and the sheet dismissed
        // in both cases.
        if (result) binding.mobileIdOtpCode.editText.hideKeyboard()
        setFragmentResult(
            requestKey = "mobileIdRequestKey",
            bundleOf("mobileIdResult" to result),
        )
        dismiss()
    }

    /**
     * Both branches call showError, and an empty message clears the error shown under the field.
     */
    private fun showInlineError(message: String) {
        if (message.isNotEmpty()) {
            binding.mobileIdOtpCode.showError(message)
        } else {
            binding.mobileIdOtpCode.showError("")
        }
    }

    companion object {}
}
