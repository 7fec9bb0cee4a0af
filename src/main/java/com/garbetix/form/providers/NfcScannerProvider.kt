/*
 * Contract for NFC scanning from a fragment. Register first to get a launcher with result
 * callbacks, then pass that launcher to launch.
 */
package com.garbetix.form.providers

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

interface NfcScannerProvider {

    fun launch(launcher: ActivityResultLauncher<Unit>?)

    fun registerForActivityResult(
        fragment: Fragment,
        onSuccess: (String) -> Unit,
        onError: () -> Unit,
        onCancel: () -> Unit = {}
    ): ActivityResultLauncher<Unit>?

}
