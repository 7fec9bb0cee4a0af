/*
 * Runs a two-step PIN setup screen: the user types a PIN into the first field, repeats it in the
 * second, and on a match the PIN goes to the view model, optionally with a key from a biometric
 * scan in encrypt mode. The on-screen pin pad writes into whichever field is its current pinInput,
 * so the code moves that target between the two fields as input advances or is reset. Each
 * stateLiveData emission animates and clears both fields and sends input back to the first.
 * Results from the biometric scan and the confirmation dialog are passed back to the view model,
 * mostly through authPinBio.
 */
package ru.zenrolio.auth.impl.presentation.pincode.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.zenrolio.auth.R
import ru.zenrolio.auth.api.AuthDeps
import ru.zenrolio.auth.databinding.ScreenAuthPincodeBinding
import ru.zenrolio.auth.impl.di.AuthComponentHolder
import ru.zenrolio.auth.impl.presentation.bio.model.BiometryConfirmationResult
import ru.zenrolio.auth.impl.presentation.bio.view.BiometryConfirmationDialog
import ru.zenrolio.auth.impl.presentation.pincode.model.AuthPinCodeScreenData
import ru.zenrolio.auth.impl.presentation.pincode.model.PinBioScreenData
import ru.zenrolio.auth.impl.presentation.pincode.viewmodel.AuthPinCodeViewModel
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.mvvm.core.ErrorModel
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.dialogs.ErrorDialog
import ru.zenrolio.ui.extensions.hideKeyboard
import ru.zenrolio.ui.extensions.setVisibleOrInvisible
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.extensions.textChanges
import ru.cylevik.auth.bio.api.AuthBioProvider
import ru.cylevik.auth.bio.api.AuthBioScanListener
import ru.cylevik.auth.bio.api.AuthBioScanMode

class AuthPinCodeFragment : FitsSystemWindowsFragment(R.layout.screen_auth_pincode) {

    internal val binding by viewBinding(ScreenAuthPincodeBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    internal val viewModel by viewModels<AuthPinCodeViewModel> { viewModelFactory }

    @Inject
    lateinit var authBioProvider: AuthBioProvider

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory and authBioProvider are set
        // before later lifecycle steps use them; the viewModels delegate reads the factory only
        // when viewModel is first accessed.
        AuthComponentHolder
            .getComponent(findDependencies<AuthDeps>())
            .injectAuthPinCodeFragment(this)
        super.onAttach(context)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            authPincodeToolbar.showLogo()
            authPincodeToolbar.showRightImageButton(R.drawable.shared_ui_toolbar_close) {
                viewModel.exit()
            }

            authPincodeChangePinLabel.setOnClickListener(ResetPinClickListener(this@AuthPinCodeFragment))

            // Backspace on an already empty second field moves the pad back to the first field and
            // deletes its last digit there, so deleting crosses from the confirmation back into
            // the first entry and the prompt returns to the input label.
            authPincodePinPad.onDeleteClickedEvent = {
                if (it == authPincodePinViewSecond
                    && authPincodePinViewSecond.text.toString().isEmpty()
                ) {
                    binding.authPincodePinPad.pinInput = authPincodePinViewFisrt
                    authPincodePinPad.onDeleteClick.invoke()
                    viewModel.showInputLabel()
                }
            }

            authPincodePinViewFisrt.textChanges()
                .onEach {
                    // Typing any digit into the first field hides an error left over from a
                    // previous attempt.
                    if (it != null && it.isNotEmpty()) {
                        setInlineErrorVisibility(false)
                    }
                }
                .filter { it != null && it.length == authPincodePinViewFisrt.pinLength }
                .onEach {
                    if (it != null) {
                        // The first entry is kept on the view model so the second field can be
                        // compared against it.
                        viewModel.pinCode = it

                        viewModel.showConfirmLabel()
                        authPincodePinViewSecond.setVisibleIf(true)
                        authPincodeChangePinLabel.setVisibleOrInvisible(true)
                        authPincodePinViewSecond.requestFocus()
                        // The pin pad supplies the digits, so the system keyboard is kept hidden
                        // even though focus has moved to the second field.
                        authPincodePinViewSecond.hideKeyboard()
                        authPincodePinPad.pinInput = authPincodePinViewSecond
                    }
                }
                .launchIn(lifecycleScope)

            authPincodePinViewSecond.textChanges()
                .onEach {
                    if (it != null) {
                        val isPassedInputComplete = it.length == authPincodePinViewSecond.pinLength
                        if (it.isNotEmpty()) {
                            setInlineErrorVisibility(false)
                        } else {
                            // Clearing the second field completely switches the prompt back from
                            // the confirm label to the input label.
                            viewModel.showInputLabel()
                        }
                        if (isPassedInputComplete) {
                            // The complete confirmation entry is stored in bioKey only so that it
                            // can be compared with pinCode.
                            viewModel.bioKey = it
                            // A mismatch, or both values empty, goes to resetPin; for example,
                            // "1234" followed by "1243" resets, while "1234" twice continues to
                            // saving.
                            if ((viewModel.pinCode.isEmpty() && viewModel.bioKey.isEmpty())
                                || (viewModel.pinCode != viewModel.bioKey)
                            ) {
                                viewModel.resetPin()
                            } else {
                                // сохраняем данные аутентификации
                                if (viewModel.isBioAvailable) {
                                    // With biometrics available, the view model is asked to show
                                    // the encrypt dialog; otherwise the PIN is submitted at once
                                    // with no biometric key.
                                    viewModel.showEncryptBioDialog()
                                } else {
                                    viewModel.authPinBio(viewModel.pinCode, bioKey = null)
                                }
                            }
                        }
                    }
                }
                .launchIn(lifecycleScope)

            authPincodePinViewSecond.setOnFocusChangeListener(PinCodeFocusListener(this@AuthPinCodeFragment))
        }

        // The emitted value is ignored: every emission shows the inline error and runs a 300 ms
        // animation on both fields. Only when the first animation ends does the pad return to the
        // first field, so digits typed during the animation still go to the field that was active.
        observe(viewModel.stateLiveData) {
            setInlineErrorVisibility(true)
            binding.authPincodePinViewFisrt.createAnimatorSet().apply {
                doOnEnd {
                    binding.authPincodePinViewFisrt.text?.clear()
                    binding.authPincodePinPad.pinInput = binding.authPincodePinViewFisrt
                }
                duration = 300
                start()
            }
            binding.authPincodePinViewSecond.createAnimatorSet().apply {
                doOnEnd {
                    binding.authPincodePinViewSecond.text?.clear()
                    viewModel.showInputLabel()
                }
                duration = 300
                start()
            }
        }
        observe(viewModel.resultLiveData, ::showData)
        observe(viewModel.loading, ::setProgressBarVisibility)
        observe(viewModel.errorMessage, ::showInlineError)
        // The mapping does not follow the names: navigationLiveData opens the error dialog,
        // hintLiveData starts the encrypt scan, and screenDataLiveData opens the confirmation
        // dialog.
        observeEvent(viewModel.navigationLiveData, ::showErrorDialog)
        observeEvent(viewModel.hintLiveData, ::showEncryptBioDialog)
        observeEvent(viewModel.screenDataLiveData, ::showBiometryConfirmationDialog)

        // Each time the view is created, the screen resets to no progress, the input label and the
        // pad writing into the first field.
        viewModel.loading.setValue(false)
        viewModel.showInputLabel()
        binding.authPincodePinViewFisrt.hideKeyboard()
        binding.authPincodePinPad.pinInput = binding.authPincodePinViewFisrt
    }

    private fun showData(data: AuthPinCodeScreenData) {
        binding.authPincodeTitle.setText(data.title)
        binding.authPincodeErrorText.setText(data.errorText)
        binding.authPincodeChangePinLabel.setText(data.changePinLabelText)
    }

    private fun setProgressBarVisibility(visible: Boolean) {
        binding.authPincodeProgressBar.setVisibleIf(visible)
    }

    internal fun setInlineErrorVisibility(visible: Boolean) {
        binding.authPincodeErrorText.setVisibleIf(visible)
    }

    /**
     * Empty text hides the error view, but the text is still assigned, so the view is cleared as
     * well.
     */
    private fun showInlineError(text: String) {
        setInlineErrorVisibility(text.isNotEmpty())
        binding.authPincodeErrorText.text = text
    }

    private fun showErrorDialog(error: ErrorModel) {
        ErrorDialog.showErrorDialog(this, title = error.title, description = error.message)
    }

    private fun showEncryptBioDialog(data: PinBioScreenData) {
        // A successful scan submits the PIN together with the returned key. Cancel submits the PIN
        // without biometrics. An error with a message shows it inline, and a null error is
        // ignored, leaving the screen waiting.
        authBioProvider.startScan(
            fragment = this,
            listener = object : AuthBioScanListener {
                override fun onSuccess(bioKey: String) {
                    viewModel.authPinBio(viewModel.pinCode, bioKey)
                }

                override fun onError(error: String?) {
                    error?.let {
                        viewModel.errorMessage.setValue(it)
                    }
                }

                override fun onCancel() {
                    viewModel.authPinBio(viewModel.pinCode, bioKey = null)
                }
            },
            AuthBioScanMode.ENCRYPT,
            data.dialogTitle,
            data.dialogDescription,
            data.dialogNegativeButton
        )
    }

    /**
     * The dialog cannot be dismissed, so the user has to pick an option. The result listener uses
     * the "bioConfirmation" key and turns the stored string into an enum with valueOf. FINGER asks
     * for the finger encrypt dialog, CODE submits the PIN without a key, and any other value does
     * nothing. Registering again under the same key replaces the earlier listener.
     */
    private fun showBiometryConfirmationDialog(unit: Unit) {
        BiometryConfirmationDialog().apply {
            isCancelable = false
        }
            .show(childFragmentManager, "BiometryConfirmation")
            .also {
                setFragmentResultListener(
                    requestKey = "bioConfirmation"
                ) { key, bundle ->
                    if (key == "bioConfirmation") {
                        bundle.getString("bioConfirmationResult")
                            ?.let { BiometryConfirmationResult.valueOf(it) }?.let { result ->
                                when (result) {
                                    BiometryConfirmationResult.FINGER -> viewModel.showEncryptFingerDialog()
                                    BiometryConfirmationResult.CODE -> viewModel.authPinBio(viewModel.pinCode, bioKey = null)
                                    else -> {}
                                }
                            }
                    }
                }
            }
    }

    companion object
}
