/*
 * Row action that replaces the element at index with the row carried by a RateChanged effect and
 * records that row in messagesToUpdate.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow

class UpdateRatedMessage(
    private val effect: ChatEffect,
    private val messagesToUpdate: MutableList<ChatRow>,
):
    (MutableList<ChatRow>, Int, ChatRow) -> Unit {
    override fun invoke(messages: MutableList<ChatRow>, index: Int, row: ChatRow) {
        // The index must be in range, and the same effect row object ends up in both lists.
        messages[index] = (effect as ChatEffect.RateChanged).chatRow
        messagesToUpdate.add((effect as ChatEffect.RateChanged).chatRow)
    }
}
