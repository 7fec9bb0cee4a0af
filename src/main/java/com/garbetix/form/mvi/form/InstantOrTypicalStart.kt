/*
 * Accepts an action if it is instant and instant starts are enabled, or if the field event is
 * valid and typical starts are enabled. It casts Action2 to ExecuteAsyncActionsForField.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.Action
import com.garbetix.form.mvi.form.FormFeature.Action2

internal class InstantOrTypicalStart(
    private val action: Action2
) : (Action) -> Boolean {
    override fun invoke(it: Action): Boolean {
        val action = action as Action2.ExecuteAsyncActionsForField
        return (it.instant && action.startActions.isInstantEnabled) ||
                (action.valid && action.startActions.isTypicalEnabled)
    }
}
