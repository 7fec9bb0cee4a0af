/*
 * An RxJava Action: kind 0 clears the actor's repository history, stops its timers and
 * disconnects; any other kind nulls the actor's active operation.
 */
package ru.cylevik.chat.domain.feature

import io.reactivex.functions.Action

class ChatDisconnectAction(

    val actor: ChatActorImpl,

    val kind: Int,

    ) : Action {
    override fun run() {
      when (kind) {
        0 -> actor.repository.let { repo ->
          repo.clearHistory()
          repo.stopTimers()
          repo.disconnect()
        }

        else -> actor.activeOperation = null
      }
    }
}
