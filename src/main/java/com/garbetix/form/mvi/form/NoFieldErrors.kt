/*
 * Passes instant actions, and passes other actions only when none of their required fields has a
 * non-null entry in state.fieldErrors.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.Action

internal class NoFieldErrors(
    private val state: FormFeature.State
) : (Action) -> Boolean {
    override fun invoke(it: Action): Boolean {
        return it.instant || it.required.mapNotNull {
            state.fieldErrors[it]
        }.isEmpty()
    }
}
