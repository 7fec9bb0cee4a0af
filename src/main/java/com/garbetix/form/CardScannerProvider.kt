/*
 * Contract for a camera card scan that reports a formatted number, failure, cancellation or
 * denial.
 */
package com.garbetix.form

import android.content.Context

interface CardScannerProvider {
    fun startCamera(
        context: Context?,
        onSuccess: (creditCardNumberFormatted: String) -> Unit,
        onFailure: () -> Unit,
        onCanceled: () -> Unit = {},
        onDenied: () -> Unit
    )
}
