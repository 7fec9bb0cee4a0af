/*
 * Maps each field name to its value; when names repeat, the last field wins.
 */
package com.garbetix.form.mvi.form

internal object StateToFieldsMap : (FormFeature.State) -> Map<String?, String?> {

    override fun invoke(state: FormFeature.State): Map<String?, String?> =
        state.fields.associateBy({ it.name }, { it.value })
}
