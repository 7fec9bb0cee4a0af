/*
 * Selects the nullable list of rows from a field view model.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FieldViewModel
import com.garbetix.form.ListItem

internal object RowsGetter : (FieldViewModel) -> List<ListItem>? {

    override fun invoke(viewModel: FieldViewModel) = viewModel.rows
}
