/*
 * Passes each received action to the actor's action holder under its type, with parameters built
 * from the captured state; kind is never read.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.Action
import io.reactivex.functions.Consumer

// Every kind runs the same handling
class ActionEffectConsumer(val actor: FormFeature.ActorImpl, val state: FormFeature.State, val kind: Int) : Consumer<Action> {
    override fun accept(it: Action) {
        actor.actionsHolder.execute(
            actionName = it.type, params = FormFeature.ActorImpl.buildActionParams(state, it),
        )
    }
}
