/*
 * Shows a non-cancelable bottom sheet in which the user types a one-time code for a payment
 * schedule, and reports success to the host through a fragment result. onAttach injects the view
 * model and hands it the screen arguments, then onViewCreated wires input callbacks, subscribes to
 * the view model's screen state and events, and asks it for a code. Screen state flows back into
 * showScreenData, which redraws every widget from one SocialEngineeringScreenData. A code from the
 * receiver delegate or from progressEvent is written into the same pin input the user types in.
 */
package ru.zenrolio.schedule.impl.presentation.view.social_engineering

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.mvvm.core.modify
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.schedule.R
import ru.zenrolio.schedule.createCodeReceiver
import ru.zenrolio.schedule.api.SocialEngineeringBottomSheetArgs
import ru.zenrolio.schedule.databinding.ScreenSocialEngineeringBottomSheetBinding
import ru.zenrolio.schedule.impl.di.ScheduleComponentHolder
import ru.zenrolio.ui.dialogs.BaseBottomSheetDialogFragment
import ru.zenrolio.ui.extensions.hideKeyboard
import ru.zenrolio.ui.extensions.setVisibleOrInvisible
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.views.inputs.PinsWithDigitsContainer

class SocialEngineeringBottomSheetFragment : BaseBottomSheetDialogFragment() {

    @Inject
    internal lateinit var viewModel: SocialEngineeringViewModel
    private val binding: ScreenSocialEngineeringBottomSheetBinding by viewBinding(ScreenSocialEngineeringBottomSheetBinding::bind)

    /**
     * The callback writes any code the receiver delivers straight into the pin input, the same as
     * typing it.
     */
    private val smsReceiver by createCodeReceiver { code ->
        binding.socialEngineeringPinInputView.setText(code)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before the arguments are read, because
        // viewModel must be set before it is assigned below.
        ScheduleComponentHolder.getOrCreateComponent(findDependencies()).injectSocialEngineeringBottomSheetFragment(this)
        // the screen arguments are stored in the bundle under the "arguments" key
        val args = arguments?.get("arguments")
        // A value of any other type is rejected here; a missing bundle or key still fails at the
        // cast below, so the arguments are required.
        if (args != null && args !is SocialEngineeringBottomSheetArgs) {
            throw ClassCastException("Property for arguments has different class type")
        }
        viewModel.bottomSheetArgs = args as SocialEngineeringBottomSheetArgs
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside taps cannot close the sheet, so it only goes away through the
        // close button or the view model's events.
        this.isCancelable = false
        return inflater.inflate(R.layout.screen_social_engineering_bottom_sheet, container, false)
    }

    override fun onResume() {
        super.onResume()
        binding.socialEngineeringPinInputView.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing reports the failure to the schedule, so its loader goes away.
        binding.closeButton.setOnClickListener(SocialEngineeringClickListener(this, 0))
        dialog?.setOnShowListener {
            // open the sheet fully once it is shown
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.socialEngineeringPinInputView.onActionDoneClicked = { otpCode ->
            viewModel.onOtpEnteredAndConfirmed(otpCode)
        }
        // Any edit clears the error flag; the null-safe copy leaves an absent state absent.
        binding.socialEngineeringPinInputView.onTextChanged = {
            viewModel.screenData.modify {
                this?.copy(displayError = false)
            }
        }
        binding.socialEngineeringRequestOtp.setOnClickListener(SocialEngineeringClickListener(this, 1))
        // Starts the input from empty default data before any state arrives.
        binding.socialEngineeringPinInputView.setData(PinsWithDigitsContainer.Data())
        viewModel.let { model ->
            observe(model.screenData, ::showScreenData)
            observeEvent(model.progressEvent) { code ->
                binding.socialEngineeringPinInputView.setText(code)
            }
            observeEvent(model.closeEvent) {
                binding.socialEngineeringPinInputView.hideKeyboard()
            }
            observeEvent(model.resultEvent) {
                dismissAllowingStateLoss()
            }
            observeEvent(model.otpConfirmedEvent) {
                // The host listens for this key; the bundle carries nothing, so receiving the key
                // is the whole signal.
                setFragmentResult("SOCIAL_ENGINEERING_FRAGMENT_SUCCESS", bundleOf())
                // Allowing state loss lets the dismiss run even if the event arrives after the
                // state was saved.
                dismissAllowingStateLoss()
            }
        }
        // Runs on each view creation, so a recreated view asks for a fresh code as well.
        viewModel.bottomSheetArgs?.let { args ->
            viewModel.requestOtp(
                args.scheduleListId,
                args.paymentId
            )
        }
    }

    private fun showScreenData(data: SocialEngineeringScreenData?) {
        data ?: return
        // The phone number is made bold where it appears in the description; for "Code sent to
        // 123" and phone "123" the span covers 13 to 16.
        try {
            val spannedDescription = SpannableStringBuilder(data.descriptionText)
            spannedDescription.setSpan(
                StyleSpan(Typeface.BOLD),
                data.descriptionText.indexOf(data.formattedPhone),
                data.descriptionText.indexOf(data.formattedPhone) + data.formattedPhone.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.socialEngineeringDescription.text = spannedDescription
        } catch (e: Exception) {
            // If the phone is not in the text, indexOf gives -1 and setSpan throws, so the plain
            // text is shown instead.
            binding.socialEngineeringDescription.text = data.descriptionText
        }
        binding.socialEngineeringErrorText.text = data.errorText
        binding.socialEngineeringErrorText.setVisibleOrInvisible(data.displayError)
        binding.socialEngineeringPinInputView.setErrorModeEnabled(data.displayError)
        binding.socialEngineeringRequestOtp.text = data.resendText
        binding.socialEngineeringRequestOtp.setVisibleOrInvisible(data.displayResendText)
        binding.socialEngineeringOtpCountdown.text = data.countdownText
        binding.socialEngineeringOtpCountdown.setVisibleOrInvisible(data.displayCountdown)
        binding.socialEngineeringPinInputView.setVisibleOrInvisible(data.displayInputView)
        binding.socialEngineeringProgressBar.setVisibleIf(data.displayProgress)
        // Focus returns to the input each time state makes it visible.
        if (data.displayInputView) {
            binding.socialEngineeringPinInputView.requestFocus()
        }
    }

    companion object
}
