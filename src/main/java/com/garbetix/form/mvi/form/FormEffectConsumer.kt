/*
 * Runs the actor's side effects, picked by kind. Kinds 0, 1 and any unlisted kind use the value
 * only for its type cast, then tear down the actor's held work by disposing its disposables and
 * clearing its subjects by key. Kind 2 logs a loaded form.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.di.RequestParams
import com.garbetix.form.model.Action
import com.garbetix.form.model.Form
import io.reactivex.functions.Consumer

/**
 * Side effects run by the actor; [kind] selects which one.
 */
class FormEffectConsumer(
    val actor: FormFeature.ActorImpl,
    val kind: Int,
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                val formAction = t as FormFeature.FormAction
                val closeAction = FormFeature.ActorImpl.CLOSE_ACTION
                val holder = actor.actionsHolder
                // The cast above still runs first, so an input of the wrong type throws
                // ClassCastException before anything is disposed.
                holder.disposables.dispose()
                holder.subjectsByKey.clear()
                return
            }
            1 -> {
                val params = t as RequestParams
                val closeAction = FormFeature.ActorImpl.CLOSE_ACTION
                val holder = actor.actionsHolder
                holder.disposables.dispose()
                holder.subjectsByKey.clear()
                return
            }
            2 -> {
                val form = t as Form
                val closeAction = FormFeature.ActorImpl.CLOSE_ACTION
                // The form's toString result is embedded in the logged line.
                val message = "LoadForm success $form"
                actor.hierarchyLogger.log(message)
                return
            }
            else -> {
                val action = t as Action
                val closeAction = FormFeature.ActorImpl.CLOSE_ACTION
                val holder = actor.actionsHolder
                holder.disposables.dispose()
                holder.subjectsByKey.clear()
                return
            }
        }
    }
}
