/*
 * Maps a Throwable to a user-facing effect through the actor's exception parser: kind 0 gives
 * ShowError, any other kind gives ShowInfo.
 */
package com.garbetix.form.mvi.sms

import io.reactivex.functions.Function

internal class ErrorMapper(private val actor: SmsFeature.ActorImpl, private val kind: Int) : Function<Any, Any> {
    override fun apply(it: Any) = when (kind) {
        0 -> SmsFeature.Effect.ShowError(actor.exceptionParserProvider.userMessage(it as Throwable))
        else -> SmsFeature.Effect.ShowInfo(actor.exceptionParserProvider.userMessage(it as Throwable))
    }

}
