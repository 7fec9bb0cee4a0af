/*
 * Contract for a camera scan that reports a list of strings, or failure, cancellation or denial,
 * through callbacks.
 */
package com.garbetix.form.providers

import android.content.Context

interface PhoneScanProvider {
    fun startCamera(
        context: Context?,
        onSuccess: (List<String>) -> Unit,
        onFailure: () -> Unit,
        onCanceled: () -> Unit = {},
        onDenied: () -> Unit
    )
}
