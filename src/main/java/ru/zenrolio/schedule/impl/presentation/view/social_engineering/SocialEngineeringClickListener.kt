package ru.zenrolio.schedule.impl.presentation.view.social_engineering

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ru.zenrolio.mvvm.core.modify

// mode 0 closes the sheet with a failure result, any other mode requests a new code
internal class SocialEngineeringClickListener(
    private val fragment: SocialEngineeringBottomSheetFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The countdown is cancelled first so it does not keep running after the sheet is
                // closed.
                fragment.viewModel.otpTimer.cancelTimer()
                fragment.dismissAllowingStateLoss()
                // The fail result carries an empty bundle, so receivers can only act on the result
                // key.
                fragment.setFragmentResult("SOCIAL_ENGINEERING_FRAGMENT_FAIL", bundleOf())
            }
            else -> {
                val viewModel = fragment.viewModel
                // Clears the error message before the new request is made.
                viewModel.screenData.modify { this?.copy(errorText = "", displayError = false) }
                // With no args, no code is requested.
                viewModel.bottomSheetArgs?.let { args -> viewModel.requestOtp(args.scheduleListId, args.paymentId) }
            }
        }
    }
}
