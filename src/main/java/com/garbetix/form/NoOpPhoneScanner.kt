/*
 * Phone scan provider whose startCamera does nothing, so none of its success, failure, cancel or
 * denied callbacks ever runs.
 */
package com.garbetix.form

import android.content.Context
import com.garbetix.form.providers.PhoneScanProvider

internal class NoOpPhoneScanner : PhoneScanProvider {

    override fun startCamera(
        context: Context?,
        onSuccess: (List<String>) -> Unit,
        onFailure: () -> Unit,
        onCanceled: () -> Unit,
        onDenied: () -> Unit
    ) {
        // no-op
    }
}
