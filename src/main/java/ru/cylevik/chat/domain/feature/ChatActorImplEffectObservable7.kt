package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.IncomingRow

import ru.cylevik.chat.presentation.model.rows.ChatRow

object ChatActorImplEffectObservable7 : Function1<List<ChatRow>, ChatEffect.SearchMessagesReady> {

    /**
     * Wraps the list unchanged; an empty list still produces an effect.
     */
    override fun invoke(it: List<ChatRow>): ChatEffect.SearchMessagesReady = ChatEffect.SearchMessagesReady(it)
}
