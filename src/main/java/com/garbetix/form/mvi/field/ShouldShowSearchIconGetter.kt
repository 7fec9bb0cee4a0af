/*
 * Selects from a field view model whether the search icon should show.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FieldViewModel

internal object ShouldShowSearchIconGetter : (FieldViewModel) -> Boolean {

    override fun invoke(viewModel: FieldViewModel) = viewModel.shouldShowSearchIcon
}
