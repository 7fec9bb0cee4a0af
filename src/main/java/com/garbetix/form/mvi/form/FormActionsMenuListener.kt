/*
 * Handles a menu click that leads to the help destination, and shows a confirmation dialog first
 * when the actions carry a delete confirmation message.
 */
package com.garbetix.form.mvi.form

import android.app.Dialog
import android.view.MenuItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garbetix.form.FieldState
import com.garbetix.form.NavDestination2
import com.garbetix.form.R

/**
 * Menu click that asks for confirmation first when [actions] carries a confirmation message.
 */
class FormActionsMenuListener(
    val actions: FieldState.Actions,
    val fragment: FormFragment,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val confirmMessage = actions.deleteConfirmMessage
        if (confirmMessage != null) {
            val context = fragment.context
            // Without an attached context no dialog can be built, so the click is consumed and
            // nothing else happens.
            if (context == null) return true
            // The positive button goes through FormDialogClickListener kind 0, which sends the
            // same help destination as the branch without a message. The negative button only
            // closes the dialog.
            val dialog: Dialog = MaterialAlertDialogBuilder(context).setMessage(confirmMessage)
                .setPositiveButton(fragment.getString(R.string.garbetix_form_delete_confirm_positive), FormDialogClickListener(fragment, 0))
                .setNegativeButton(fragment.getString(R.string.garbetix_form_delete_confirm_negative), null)
                .create()
            // Tapping outside the dialog does not dismiss it, so the user has to answer it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } else {
            val destination = NavDestination2.Help
            fragment.subject.onNext(destination)
            return true
        }
        return true
    }
}
