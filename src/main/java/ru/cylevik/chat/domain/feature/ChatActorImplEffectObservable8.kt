package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow

object ChatActorImplEffectObservable8 : Function1<List<ChatRow>, Boolean> {

    /**
     * True only for non-empty lists, so empty search results can be dropped.
     */
    override fun invoke(it: List<ChatRow>): Boolean = !it.isEmpty()
}
