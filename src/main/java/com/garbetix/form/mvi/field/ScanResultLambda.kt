package com.garbetix.form.mvi.field

import com.garbetix.form.FormEffect

/**
 * Sends the scanned text unchanged as the field value.
 */
internal class ScanResultLambda(private val fragment: FieldFragment) : (String) -> Unit {

    override fun invoke(it: String) {
        fragment.emitAction(FormEffect.ValueChanged(it))
    }
}
