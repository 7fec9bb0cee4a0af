package com.garbetix.form.mvi.field

import com.garbetix.form.R
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The reference metadata names showScanError with no arguments; invoke shows the bus card read
 * error.
 */
internal class NfcLauncherErrorReference(boundReceiver: Any) :
        FunctionReferenceImpl(0, boundReceiver, FieldFragment::class.java, "showScanError", "showScanError()V", 0),
        Function0<Unit> {
    /**
     * Throws ClassCastException if the bound receiver is not a FieldFragment.
     */
    override fun invoke() {
        (receiver as FieldFragment).showErrorMessage(R.string.form_bus_card_read_error_message)
    }
}
