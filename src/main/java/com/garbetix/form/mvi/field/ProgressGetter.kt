/*
 * Selects the progress flag from a field view model.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FieldViewModel

internal object ProgressGetter : (FieldViewModel) -> Boolean {

    override fun invoke(viewModel: FieldViewModel) = viewModel.progress
}
