/*
 * Selects a form state's field list, unchanged, for use as a mapper.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.Field

internal object StateFieldsSelector : (FormFeature.State) -> List<Field> {

    override fun invoke(state: FormFeature.State): List<Field> =
        state.fields
}
