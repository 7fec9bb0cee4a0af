/*
 * A card scanner for builds without one: startCamera opens nothing and calls none of its
 * callbacks.
 */
package com.garbetix.form

import android.content.Context

class NoOpCardScannerProvider : CardScannerProvider {
    override fun startCamera(
        context: Context?,
        onSuccess: (creditCardNumberFormatted: String) -> Unit,
        onFailure: () -> Unit,
        onCanceled: () -> Unit,
        onDenied: () -> Unit
    ) {
        // ignore for noOp realization
    }
}
