/*
 * Confirms the forgot-code dialog by notifying the fragment's view model, then dismisses it
 * whichever button was pressed.
 */
package ru.zenrolio.auth.impl.presentation.pincode.view

import android.content.DialogInterface

class LoginWithPinDialogClickListener(private val fragment: LoginWithPinCodeFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.viewModel.onForgotCodeConfirmClicked()
        dialog.dismiss()
    }
}
