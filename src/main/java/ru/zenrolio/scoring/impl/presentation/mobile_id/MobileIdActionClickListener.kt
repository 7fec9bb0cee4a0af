/*
 * Handles one button on the mobile ID sheet, chosen by an action code fixed at construction. It
 * reaches into the sheet's view model and binding only when clicked.
 */
package ru.zenrolio.scoring.impl.presentation.mobile_id

import android.view.View

class MobileIdActionClickListener(
    val fragment: MobileIdBottomSheetFragment,
    val action: Int
) :
    View.OnClickListener {

    // 0: resend the code, 1: check the entered code, anything else: close the sheet
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                with(fragment) {
                    viewModel.onResendClicked()
                }
            }

            1 -> {
                with(fragment) {
                    binding.mobileIdOtpCode.editText.requestFocus()
                    // The text is read at click time, so an empty field sends an empty string to
                    // checkOtpCode.
                    val code = binding.mobileIdOtpCode.text.toString()
                    viewModel.checkOtpCode(code)
                }
            }

            else -> {
                with(fragment) {
                    // Closes the sheet even after the host's state has been saved, where plain
                    // dismiss would throw.
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
