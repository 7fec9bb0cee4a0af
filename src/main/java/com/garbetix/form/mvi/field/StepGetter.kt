/*
 * Selects the nullable step pair from a field view model.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FieldViewModel

internal object StepGetter : (FieldViewModel) -> Pair<Int, Int>? {

    override fun invoke(viewModel: FieldViewModel) = viewModel.step
}
