package com.garbetix.form.mvi.field

import com.garbetix.form.R

/**
 * The reference metadata names showScanError with no arguments; invoke shows the bus card read
 * error.
 */
internal class NfcLauncherErrorReference(private val fragment: FieldFragment) : () -> Unit {
    /**
     * Shows the read error on the fragment passed to the constructor.
     */
    override fun invoke() {
        fragment.showErrorMessage(R.string.form_bus_card_read_error_message)
    }
}
