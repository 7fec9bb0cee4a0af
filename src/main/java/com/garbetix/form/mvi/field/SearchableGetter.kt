/*
 * Selects the searchable flag from a field view model.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FieldViewModel

internal object SearchableGetter : (FieldViewModel) -> Boolean {

    override fun invoke(viewModel: FieldViewModel) = viewModel.searchable
}
