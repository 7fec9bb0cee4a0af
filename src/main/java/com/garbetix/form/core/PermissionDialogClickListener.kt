/*
 * Handles a PermissionDialog button click. Action 0 dismisses the dialog and opens this app's
 * system settings page; any other action id only dismisses it.
 */
package com.garbetix.form.core

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

class PermissionDialogClickListener(private val dialog: PermissionDialog, private val actionId: Int): View.OnClickListener {
    override fun onClick(view: View) {

        when (actionId) {
            // Open the app's system settings page
            0 -> dialog.apply {
                dismiss()
                // When context is null nothing is launched; its package name builds the package:
                // URI that the settings intent opens.
                context?.let {
                    this.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", it.packageName, null)
                        )
                    )
                }
            }

            else -> dialog.dismiss()


        }
    }
}
