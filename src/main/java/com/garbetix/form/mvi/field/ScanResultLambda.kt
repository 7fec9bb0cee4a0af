package com.garbetix.form.mvi.field

import com.garbetix.form.FormEffect

/**
 * Sends the scanned text as the field value the way a typed one goes: through the field's input
 * transformer (a card number without its grouping spaces).
 */
internal class ScanResultLambda(private val fragment: FieldFragment) : (String) -> Unit {

    override fun invoke(it: String) {
        fragment.emitAction(FormEffect.ValueChanged(fragment.defaultInputFormatter?.mask2Transformer?.transform(it) ?: it))
    }
}
