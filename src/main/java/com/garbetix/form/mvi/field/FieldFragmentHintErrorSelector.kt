/*
 * Picks the hint and the possibly null error text from a field view model as one pair.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FieldViewModel

@Suppress("FunctionName", "SpellCheckingInspection")

internal object FieldFragmentHintErrorSelector : (FieldViewModel) -> Pair<String, String?> {
    override fun invoke(it: FieldViewModel): Pair<String, String?> {
        return it.hint to it.error
    }

}
