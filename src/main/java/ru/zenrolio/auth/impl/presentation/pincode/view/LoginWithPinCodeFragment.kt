/*
 * Runs the login screen that accepts either a four-digit PIN or a biometric key and hands the
 * credential to LoginWithPinCodeViewModel.authPinBio. onAttach injects the factory and bio
 * provider, then onViewCreated wires the toolbar, pin pad and PIN text stream, subscribes to
 * screenData and pinBioEvents, and seeds both with initial values. showData renders each
 * screenData state; on error it animates and clears the PIN and rebinds the forgot-code action to
 * a dialog. showPinBioMode starts a biometric scan only in BIO_KEY mode. Scan success also goes to
 * authPinBio, errors return to the screen through screenData, and cancel switches the view model
 * to PIN mode.
 */
package ru.zenrolio.auth.impl.presentation.pincode.view

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.zenrolio.auth.R
import ru.zenrolio.auth.api.AuthDeps
import ru.zenrolio.auth.databinding.ScreenLoginWithPincodeBinding
import ru.zenrolio.auth.impl.di.AuthComponentHolder
import ru.zenrolio.auth.impl.presentation.pincode.model.LoginWithPinCodeScreenData
import ru.zenrolio.auth.impl.presentation.pincode.model.PinBioMode
import ru.zenrolio.auth.impl.presentation.pincode.model.PinBioScreenData
import ru.zenrolio.auth.impl.presentation.pincode.viewmodel.LoginWithPinCodeViewModel
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.mvvm.core.value
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.extensions.hideKeyboard
import ru.zenrolio.ui.extensions.setVisibleOrInvisible
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.extensions.textChanges
import ru.cylevik.auth.bio.api.AuthBioProvider
import ru.cylevik.auth.bio.api.AuthBioScanListener
import ru.cylevik.auth.bio.api.AuthBioScanMode

public class LoginWithPinCodeFragment : FitsSystemWindowsFragment(R.layout.screen_login_with_pincode) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var authBioProvider: AuthBioProvider

    private val binding by viewBinding(ScreenLoginWithPincodeBinding::bind)

    /**
     * Created lazily on first access through the injected factory, so it must not be read before
     * onAttach has injected viewModelFactory, or the lateinit read throws.
     */
    internal val viewModel by viewModels<LoginWithPinCodeViewModel> {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        // Injection runs first so viewModelFactory and authBioProvider are set before anything in
        // the lifecycle can touch viewModel or start a scan.
        AuthComponentHolder.getComponent(findDependencies<AuthDeps>()).injectLoginWithPinCodeFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.resetToolbar()
        binding.toolbar.showLogo()
        // The exit button asks the view model's navigation to open a dialog with the localized
        // logout confirmation text and an empty second argument.
        binding.toolbar.showRightImageButton(R.drawable.ic_exit) {
            val localization = viewModel.localization
            val message = localization.getString(R.string.label_logout_help_sure)
            viewModel.navigation.openDialog(message, "")
        }

        // Resets the input, hides the error and restores the default screen state; showData later
        // replaces this handler with the dialog-showing one.
        binding.pinPad.onForgotCodeClick = {
            binding.authByPincodePinView.text?.clear()
            binding.authByPincodeErrorText.setVisibleOrInvisible(false)
            binding.authByPincodePinView.requestFocus()

            val localization = viewModel.localization
            val title = localization.getString(R.string.label_auth_by_pincode_title)
            val changePinLabel = localization.getString(R.string.button_change_pincode)
            val changePinDescription = localization.getString(R.string.label_change_pincode_description)
            viewModel.screenData.value = LoginWithPinCodeScreenData(
                title = title,
                errorText = "",
                changePinLabelText = changePinLabel,
                changePinDescriptionText = changePinDescription,
                progressVisible = false
            )
        }

        // Gives the PIN view focus without showing the soft keyboard; digits come in through
        // binding.pinPad, which receives this view as its pinInput.
        binding.authByPincodePinView.run {
            requestFocus()
            hideKeyboard()
        }

        with (binding.pinPad) {
            this.pinInput = binding.authByPincodePinView
            // Collected in the fragment's lifecycleScope; null emissions are skipped, and only a
            // text of exactly four characters is submitted. For example, "123" does nothing, while
            // "1234" calls authPinBio(pin = "1234", bioKey = null).
            binding.authByPincodePinView
                .textChanges()
                .onEach { pinCode ->
                    pinCode?.let { pin ->
                        // A complete PIN code has four digits
                        if (pin.length == 4) {
                            viewModel.authPinBio(pin = pin, bioKey = null)
                        }
                        // Focus is reclaimed after every non-null change, whether or not a PIN was
                        // submitted.
                        binding.authByPincodePinView.requestFocus()
                    }
                }
                .launchIn(lifecycleScope)
        }

        with(viewModel) {
            // Observers are registered before the initial values below are assigned, so those
            // values reach showData and showPinBioMode.
            observe(screenData, ::showData)
            observeEvent(pinBioEvents, ::showPinBioMode)

            val localization = viewModel.localization
            val title = localization.getString(R.string.label_auth_by_pincode_title)
            val changePinLabel = localization.getString(R.string.button_change_pincode)
            val changePinDescription = localization.getString(R.string.label_change_pincode_description)
            // The initial state has empty error text, so showData hides the error line and starts
            // no shake animation.
            screenData.value = LoginWithPinCodeScreenData(
                title = title,
                errorText = "",
                changePinLabelText = changePinLabel,
                changePinDescriptionText = changePinDescription,
                progressVisible = false
            )

            val resources = viewModel.resources
            val bioProvider = viewModel.interactor.authBioProvider
            // The mode is decided once here: BIO_KEY only when the provider is both available and
            // enabled, otherwise PIN_CODE, for which showPinBioMode does nothing. The check uses
            // the interactor's provider, while the scan uses the injected one.
            pinBioEvents.value = Event(
                PinBioScreenData(
                    dialogTitle = resources.getString(R.string.biometric_prompt_title),
                    dialogDescription = resources.getString(R.string.biometric_prompt_description),
                    dialogNegativeButton = resources.getString(R.string.button_auth_by_pincode),
                    pinBioMode = if (bioProvider.isAvailable() && bioProvider.isEnabled()) {
                        PinBioMode.BIO_KEY
                    } else {
                        PinBioMode.PIN_CODE
                    }
                )
            )
        }
    }

    private fun showData(data: LoginWithPinCodeScreenData) {
        binding.titleText.text = data.title
        binding.authByPincodeErrorText.text = data.errorText
        binding.progressBar.setVisibleIf(data.progressVisible)

        // Blank text such as "  " counts as no error, so the error line stays invisible and no
        // animation runs.
        val isErrorVisible = data.errorText.isNotBlank()
        binding.authByPincodeErrorText.setVisibleOrInvisible(isErrorVisible)
        binding.pinPad.setForgotCodeButtonVisibility(true)
        binding.pinPad.setForgotCodeButtonText(data.changePinLabelText)
        if (isErrorVisible) {
            // On error the PIN view plays its animator set for 300 ms and then clears the entered
            // digits. The isAdded check skips the clear if the fragment was removed before the
            // animation ended.
            binding.authByPincodePinView.createAnimatorSet().apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit
                    override fun onAnimationEnd(animation: Animator) {
                        if (isAdded) {
                            binding.authByPincodePinView.text?.clear()
                        }
                    }
                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
                duration = 300L
            }.start()
        }

        // Each render replaces the forgot-code handler. The dialog shows the change-PIN
        // description, hands the fragment to LoginWithPinDialogClickListener for the positive
        // button and dismisses on the negative one; with no context, nothing is shown.
        binding.pinPad.onForgotCodeClick = {
            context?.let {
                AlertDialog.Builder(it).apply {
                    setMessage(data.changePinDescriptionText)
                    setPositiveButton(
                        R.string.label_change_button,
                        LoginWithPinDialogClickListener(this@LoginWithPinCodeFragment)
                    )
                    setNegativeButton(R.string.label_close, DismissDialogClickListener())
                }.create()
                    .show()
            }
        }
    }

    /**
     * Only BIO_KEY starts a scan. The scan runs in DECRYPT mode, and its dialog texts come from
     * the PinBioScreenData built in onViewCreated.
     */
    private fun showPinBioMode(data: PinBioScreenData) {
        when (data.pinBioMode) {
            PinBioMode.BIO_KEY -> {
                authBioProvider.startScan(
                    this,
                    object : AuthBioScanListener {
                        override fun onSuccess(bioKey: String) {
                            // Mirrors the PIN path: the key is sent with pin = null, so the view
                            // model receives exactly one of the two credentials.
                            viewModel.authPinBio(pin = null, bioKey = bioKey)
                        }

                        override fun onError(errorText: String?) {
                            // A null error is ignored. Otherwise the current state is copied with
                            // the new text, which makes showData show the error, shake the view
                            // and clear the PIN.
                            errorText?.let {
                                viewModel.screenData.value = viewModel.screenData.value.copy(
                                    errorText = it
                                )
                            }
                        }

                        override fun onCancel() {
                            // Dismissing the biometric prompt leaves the decision on switching to
                            // PIN entry to the view model.
                            viewModel.switchToPinCodeMode()
                        }
                    },
                    scanMode = AuthBioScanMode.DECRYPT,
                    dialogTitle = data.dialogTitle,
                    dialogDescription = data.dialogDescription,
                    negativeButtonText = data.dialogNegativeButton
                )
            }
            else -> Unit
        }
    }

    companion object
}
