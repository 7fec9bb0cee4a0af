/*
 * Pairs the second input text with its currency sign so both are handled as one value.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FieldViewModel

internal object SecondInputMapper : (FieldViewModel) -> Pair<String?, String?> {

    override fun invoke(it: FieldViewModel) = Pair(
        first = it.secondInput,
        second = it.secondInputCurrencySign
    )
}
