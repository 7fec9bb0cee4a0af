/*
 * Maps emitted values to effects or close news using the State snapshot fixed at construction,
 * with caseId choosing the mapping.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.Action
import com.garbetix.form.mvi.form.FormFeature.Effect
import com.garbetix.form.mvi.form.FormFeature.Effect.FormNews
import com.garbetix.form.mvi.form.FormFeature.State
import io.reactivex.Observable
import io.reactivex.functions.Function

/** Maps values to effects depending on [state]; [caseId] selects the mapping. */
class StateMapper : Function<Any, Any> {

    val state: State
    val caseId: Int

    constructor(state: State, caseId: Int) {
        this.state = state
        this.caseId = caseId
    }

    override fun apply(it: Any): Any =
        when (caseId) {
            0 -> {
                it as Action
                // An action with a refresh time maps to ExecuteRepeatableAction only when its type
                // is not yet in repeatableActions. Otherwise it maps to an empty Observable.
                if (it.timeToRefresh != null && !state.repeatableActions.contains(it.type)) Observable.just(Effect.ExecuteRepeatableAction(it.type)) else Observable.empty<Any>()
            }
            1 -> {
                it as Boolean
                // true closes with the state's result; false shows the collect-email description
                // instead.
                if (it) {
                    FormNews.CloseForm(state.result?.state, null, null)
                } else Effect.ShowMessage(state.collectEmailDescription)
            }
            else -> {
                // Errors also close the form with the state's result instead of being passed on.
                it as Throwable
                it.printStackTrace()
                FormNews.CloseForm(state.result?.state, null, null)
            }
        }
}
