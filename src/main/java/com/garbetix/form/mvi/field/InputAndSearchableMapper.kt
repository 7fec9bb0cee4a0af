/*
 * Pairs the input with the searchable flag so both are handled as one value.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FieldViewModel

internal object InputAndSearchableMapper : (FieldViewModel) -> Pair<FieldViewModel.Input?, Boolean> {

    override fun invoke(it: FieldViewModel) = Pair(
        first = it.input,
        second = it.searchable
    )
}
