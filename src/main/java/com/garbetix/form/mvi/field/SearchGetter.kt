/*
 * Selects the nullable search text from a field view model.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FieldViewModel

internal object SearchGetter : (FieldViewModel) -> String? {

    override fun invoke(viewModel: FieldViewModel) = viewModel.search
}
