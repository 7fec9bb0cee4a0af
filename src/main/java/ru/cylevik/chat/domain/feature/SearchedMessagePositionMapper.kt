/*
 * Turns search hits into a scroll effect aimed at the last hit and its index in the state's
 * messages.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow

class SearchedMessagePositionMapper(
    private val state: State,
) : (List<ChatRow>) -> ChatEffect.ScrollingToSearchedMessage {
    override fun invoke(chatRows: List<ChatRow>): ChatEffect.ScrollingToSearchedMessage {
        // last() throws on an empty list; the index is -1 when the id is not in state.
        val row = chatRows.last()
        val index = state.messages.indexOfFirst { it.id == row.id }
        return ChatEffect.ScrollingToSearchedMessage(
            messageId = row.id,
            position = index
        )
    }
}
