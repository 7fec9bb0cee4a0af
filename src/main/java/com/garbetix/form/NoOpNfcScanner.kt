/*
 * NFC scanner that does nothing: registration returns no launcher, launch ignores whatever it
 * gets, and none of the success, error or cancel callbacks is ever called.
 */
package com.garbetix.form

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.garbetix.form.providers.NfcScannerProvider

internal class NoOpNfcScanner : NfcScannerProvider {

    override fun registerForActivityResult(
        fragment: Fragment,
        onSuccess: (String) -> Unit,
        onError: () -> Unit,
        onCancel: () -> Unit
    ): ActivityResultLauncher<Unit>? {
        return null
    }

    override fun launch(launcher: ActivityResultLauncher<Unit>?) {
        // no-op
    }
}
