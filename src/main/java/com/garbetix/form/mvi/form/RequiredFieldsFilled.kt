/*
 * Passes when every required field has a non-empty value in state, checking optional fields
 * instead when none are required. If there are no fields at all, it passes.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.Action

internal class RequiredFieldsFilled(
    private val state: FormFeature.State
) : (Action) -> Boolean {
    override fun invoke(action: Action): Boolean {
        return action.required.ifEmpty { action.optional }.map {
            state.getFieldValue(it)
        }.all { !it.isNullOrEmpty() }
    }
}
