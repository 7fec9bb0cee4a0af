/*
 * Predicate over a form Action, built from the current Action2 and state. It casts that Action2 to
 * ExecuteAsyncActionsForField, so any other subtype throws ClassCastException.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.Action
import com.garbetix.form.mvi.form.FormFeature.Action2

internal class AffectedFieldsMissing(
    private val action: Action2,
    private val state: FormFeature.State
) : (Action) -> Boolean {
    override fun invoke(it: Action): Boolean {
        val action = action as Action2.ExecuteAsyncActionsForField
        // On init, this passes only if some affected field is null or empty, so an action with no
        // affected fields fails. Outside init, every action passes.
        return if (action.isInit) {
            it.affected.any {
                val v = state.getFieldValue(it)
                v.isNullOrEmpty()
            }
        } else true
    }
}
