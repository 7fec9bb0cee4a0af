/*
 * Selects the nullable value text from a field view model.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FieldViewModel

internal object ValueGetter : (FieldViewModel) -> String? {

    override fun invoke(viewModel: FieldViewModel) = viewModel.value
}
