/*
 * Selects the nullable search hint from a field view model.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FieldViewModel

internal object SearchHintGetter : (FieldViewModel) -> String? {

    override fun invoke(viewModel: FieldViewModel) = viewModel.searchHint
}
