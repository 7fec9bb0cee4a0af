/*
 * Writes a debug line to the actor's hierarchy logger when it receives a Disposable, which makes
 * it a subscription hook. caseId decides how value is read: case 0 casts it to a request type
 * string for a load message. Any other case casts it to a State for an apply-action message that
 * names the close action's type.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.mvi.form.FormFeature.ActorImpl
import com.garbetix.form.mvi.form.FormFeature.State
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** Logs on subscription; [value] is the request type for case 0 and the state otherwise. */
class LoggingConsumer : Consumer<Any> {

    val value: Any?
    val params: Map<*, *>
    val actor: ActorImpl
    val caseId: Int

    constructor(actor: ActorImpl, value: Any?, params: Map<*, *>, caseId: Int) {
        this.value = value
        this.params = params
        this.actor = actor
        this.caseId = caseId
    }

    override fun accept(it: Any) =
            when (caseId) {
                0 -> {
                    // The argument is only cast, so a non-Disposable argument throws
                    // ClassCastException.
                    it as Disposable
                    val requestType = value as String
                    actor.hierarchyLogger.debug("load form ${requestType}, $params")
                }
                else -> {
                    it as Disposable
                    val state = value as State
                    actor.hierarchyLogger.debug("apply action ${state.requestType} ${ActorImpl.CLOSE_ACTION.type} $params")
                }
            }
}
