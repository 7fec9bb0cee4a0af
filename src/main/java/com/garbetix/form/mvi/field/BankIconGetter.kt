/*
 * Selects the nullable bank icon from a field view model for rendering.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.BankIcon
import com.garbetix.form.FieldViewModel

internal object BankIconGetter : (FieldViewModel) -> BankIcon? {

    override fun invoke(viewModel: FieldViewModel) = viewModel.bankIcon
}
