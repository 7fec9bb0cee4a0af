/*
 * Routes dialog button clicks from several screens to their handlers, and the kind decides how the
 * target is cast and used. The pressed button index is ignored, so every button wired to one
 * instance acts the same.
 */
package com.garbetix.form.mvi.form

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.garbetix.form.NavDestination2
import ru.zenrolio.more.impl.presentation.MoreFragment
import ru.cylevik.camerascan.view.ScannerView

/**
 * Dialog button clicks for several screens; [kind] selects how [target] is handled.
 */
class FormDialogClickListener(
    val target: Any,
    val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                var fragment = target as FormFragment
                val destination = NavDestination2.Help
                fragment.subject.onNext(destination)
                return
            }
            1 -> {
                var fragment = target as MoreFragment
                MoreFragment.onLogoutConfirmed(fragment, dialog)
                return
            }
            2 -> {
               val view = target as ScannerView
               val scanFlag = ScannerView.SCAN_FLAG
               // Kind 2 only re-enables the scanner view.
               view.enabled = true
               return
            }
            else -> {
                var context = target as Context
                // Opens this app's page in the system settings
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", context.packageName, null),
                )
                context.startActivity(intent)
                // The dialog is dismissed after the settings screen has been launched. A null
                // dialog throws NullPointerException here, after the activity has already started.
                dialog!!.dismiss()
                return
            }
        }
    }
}
