/*
 * Selects the input action icon resource id from a field view model.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FieldViewModel

internal object InputActionIconGetter : (FieldViewModel) -> Int {

    override fun invoke(viewModel: FieldViewModel) = viewModel.inputActionIcon
}
