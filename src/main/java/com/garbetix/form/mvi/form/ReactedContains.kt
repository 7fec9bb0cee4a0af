/*
 * Passes an action when the triggering field is in its reacted list or its input fields. Optional
 * fields count only when the required list is empty, and the Action2 must be
 * ExecuteAsyncActionsForField.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.Action
import com.garbetix.form.mvi.form.FormFeature.Action2

internal class ReactedContains(
    private val action: Action2
) : (Action) -> Boolean {
    override fun invoke(it: Action): Boolean {
        val action = action as Action2.ExecuteAsyncActionsForField
        val fields = it.required.ifEmpty { it.optional }
        return it.reacted.plus(fields).contains(action.fieldName)
    }
}
