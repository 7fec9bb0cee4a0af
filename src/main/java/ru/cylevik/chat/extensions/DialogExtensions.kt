/*
 * Shows alert dialogs in the chat theme: a message dialog whose close button only dismisses it and
 * whose optional positive button runs a callback, and a dialog that can open this app's system
 * settings page.
 */
package ru.cylevik.chat.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import ru.cylevik.chat.R

internal fun Context.showMessageDialog(
    message: String,
    negativeButtonText: String? = null,
    positiveButtonText: String? = null,
    doOnPositive: () -> Unit
) {
    AlertDialog.Builder(this, R.style.ChatAlertDialogTheme)
        .apply {
            setMessage(message)
            setNegativeButton(negativeButtonText ?: getString(R.string.chat_close)) { dialog, _ -> dialog.dismiss() }
            // Without positiveButtonText no positive button is added, so doOnPositive is never
            // called.
            positiveButtonText?.let { setPositiveButton(it) { _, _ -> doOnPositive() } }
        }
        .create()
        .show()
}

internal fun Context.showSettingsDialog(message: String) {
    AlertDialog.Builder(this, R.style.ChatAlertDialogTheme).apply {
        setMessage(message)
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        // The settings button is shown only when some activity resolves the details-settings
        // intent for this package.
        if (intent.resolveActivity(packageManager) != null) {
            setPositiveButton(getString(R.string.chat_settings)) { _, _ ->
                startActivity(intent)
            }
        }
        setNegativeButton(getString(R.string.chat_close)) { dialog, _ -> dialog.dismiss() }
    }.create().show()
}
