/*
 * Phone-number entry screen for authorization. On attach it injects its dependencies and passes
 * typed arguments to the view model. It then wires the masked phone input, the support button in
 * the toolbar and the submit button to that view model. The view model drives the UI through
 * observed state (screen data, error text, loading) and one-shot events (button enablement, error
 * dialog, prefilled number, warning sheet, keyboard visibility). validatePhone closes a loop: it
 * writes the enable flag into the view model's contentState, which this fragment observes to
 * enable the button.
 */
package ru.zenrolio.auth.impl.presentation.phone.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.auth.R
import ru.zenrolio.auth.api.AuthDeps
import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.auth.databinding.ScreenAuthPhoneBinding
import ru.zenrolio.auth.impl.di.AuthComponentHolder
import ru.zenrolio.auth.impl.presentation.phone.viewmodel.AuthPhoneViewModel
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.fragment.core.putParcelableArgument
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.result.impl.presentation.view.WarningBottomSheetDialog
import ru.zenrolio.text.core.extensions.maskDigits
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.delegates.CheckboxWithTextDelegate
import ru.zenrolio.ui.delegates.PhoneInputDelegate
import ru.zenrolio.ui.delegates.TextDelegate
import ru.zenrolio.ui.dialogs.ErrorDialog
import ru.zenrolio.ui.extensions.hideKeyboard
import ru.zenrolio.ui.extensions.showKeyboard

class AuthPhoneFragment : FitsSystemWindowsFragment(R.layout.screen_auth_phone) {

    private val binding by viewBinding(ScreenAuthPhoneBinding::bind)

    /**
     * The factory lambda reads viewModelFactory only when viewModel is first accessed, so nothing
     * may touch viewModel before injection in onAttach.
     */
    private val viewModel: AuthPhoneViewModel by viewModels { viewModelFactory }

    lateinit var authProvider: AuthProvider
        @Inject set

    lateinit var viewModelFactory: ViewModelProvider.Factory
        @Inject set

    private val adapter = DelegateListAdapter(
        DiffUtilHelper.defaultInstance,
        TextDelegate(),
        PhoneInputDelegate(),
        CheckboxWithTextDelegate()
    )

    override fun onAttach(context: Context) {
        AuthComponentHolder.getComponent(findDependencies<AuthDeps>())
            .injectAuthPhoneFragment(this)
        super.onAttach(context)
        val args = arguments?.get(ARGS)
        // A value stored under ARGS with another type fails here with an explicit message, before
        // the cast below.
        if (args != null && args !is AuthPhoneArgs) {
            throw ClassCastException("Property for arguments has different class type")
        }
        viewModel.args = args as AuthPhoneArgs
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupViewModel()
        // Data loading starts only after setupViewModel has registered every observer.
        viewModel.onLoadData()
        val phone: View = binding.phone
        // Focus the phone input once it is attached and laid out
        phone.post { phone.requestFocus() }
        binding.recycler.setAdapter(adapter)
    }

    private fun setupUI() {
        binding.toolbar.showLogo()
        binding.toolbar.showRightImageButton(R.drawable.icon_support) {
            viewModel.navigation.openPhone(viewModel.localization.getString(R.string.localization_more_support_phone))
        }

        // A null entered value is sent to authPhone as an empty string.
        binding.button.setOnClickListener { viewModel.authPhone(binding.phone.enteredValue ?: "") }

        // Restricts typed keys to the characters in DIGITS: digits plus '+', '-', parentheses and
        // space.
        binding.phone.setInputTypeAndKeyListener(
            InputType.TYPE_CLASS_NUMBER,
            DigitsKeyListener.getInstance(DIGITS)
        )
        // The mask comes from the localized format string run through maskDigits. Each mask
        // callback re-runs validatePhone, so the button state follows the input.
        binding.phone.installMask(
            viewModel.localization.getString(R.string.phone_enter_phone_format).maskDigits(),
            ContextCompat.getColor(requireContext(), R.color.colorTextPrimary),
            { _ -> validatePhone() })
    }

    private fun setupViewModel() = with(viewModel) {
        observe(screenData) { data ->
            binding.title.text = data.title
            binding.phone.hint = data.subtitle.orEmpty()
            binding.button.setButtonText(data.buttonText)
            adapter.submitList(data.items)

            // Re-validates after every screen data update, so the enable state matches the input
            // already present.
            validatePhone()
        }
        observe(errorMessage) { message ->
            binding.phone.showError(message.orEmpty())
        }
        observe(loading) { isLoading ->
            binding.button.setProgress(isLoading)
            // Turning off clicks while loading keeps the button from firing another authPhone
            // request during the pending one.
            binding.button.isClickable = !isLoading
        }
        observeEvent(contentState) { state ->
            binding.button.isEnabled = state
        }
        observeEvent(resultEvent) { errorModel ->
            ErrorDialog.showErrorDialog(this@AuthPhoneFragment, title = errorModel.title, description = errorModel.message)
        }
        observeEvent(prefilledPhone) { phone ->
            binding.phone.post { showPredefinedPhoneNumberToBeEdited(phone) }
        }
        observeEvent(warning) { warningArgs ->
            val dialog: DialogFragment = WarningBottomSheetDialog()
            dialog.putParcelableArgument(warningArgs)
            dialog.show(childFragmentManager, null)
        }
        observeEvent(offerEvent) { isToShowOfferStatus ->
            if (isToShowOfferStatus) binding.phone.showKeyboard()
            else if (!isToShowOfferStatus) binding.phone.hideKeyboard()
        }
    }

    // The number is complete once all ten digits are entered
    private fun validatePhone() {
        // This sets the button state via contentState. For example, an entered value of length 10
        // gives Event(true), length 9 gives Event(false), and null gives false because null == 10
        // is false.
        viewModel.contentState.setValue(Event(binding.phone.enteredValue?.length == 10))
    }

    @SuppressLint("SetTextI18n")
    internal fun showPredefinedPhoneNumberToBeEdited(phoneNumber: String) {
        // This callback runs once: after the mask completes on the prefilled text, it moves the
        // cursor to the end. It then replaces itself with a no-op, so later completions while
        // editing do not move the cursor.
        binding.phone.onMaskCompleted = {
            try {
                binding.phone.setSelection(it.length)
            } catch (ignored: Exception) {
            }
            binding.phone.onMaskCompleted = {}
        }
        // Setting the text triggers the mask, which then calls the onMaskCompleted handler
        // installed above.
        binding.phone.text = "$phoneNumber"
        binding.phone.focus()
    }

    companion object {
        /**
         * The bundle key that onAttach reads AuthPhoneArgs from.
         */
        private const val ARGS = "arguments"
        /**
         * The full set of characters that DigitsKeyListener accepts in the phone input.
         */
        private const val DIGITS = "1234567890+-() "
    }
}
