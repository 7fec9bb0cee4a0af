/*
 * Writes one debug line through the actor's hierarchy logger, naming the request type, the close
 * action's type and the fields map.
 */
package com.garbetix.form.mvi.form

internal class ApplyCloseActionLogger(
    private val actor: FormFeature.ActorImpl,
    private val state: FormFeature.State,
    private val fields: Map<String, String>
) : () -> Unit {
    override fun invoke() {
        actor.hierarchyLogger.debug(
            "apply action ${state.requestType} ${FormFeature.ActorImpl.CLOSE_ACTION.type} $fields"
        )
    }
}
