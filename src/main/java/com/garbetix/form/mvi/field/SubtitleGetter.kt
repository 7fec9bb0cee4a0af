/*
 * Selects the nullable subtitle from a field view model.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FieldViewModel

internal object SubtitleGetter : (FieldViewModel) -> String? {

    override fun invoke(viewModel: FieldViewModel) = viewModel.subtitle
}
