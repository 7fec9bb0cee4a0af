/*
 * Row action that removes the row at the given index and records the removed row's id in the
 * shared list supplied at construction.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow

class RemoveAndCollectUuid(private val messagesToRemove: MutableList<String>):
    (MutableList<ChatRow>, Int, ChatRow) -> Unit {
    override fun invoke(
        messages: MutableList<ChatRow>,
        index: Int,
        row: ChatRow,
    ) {
        // The index must lie within the list bounds, or removeAt throws before any id is recorded.
        val removedMessage = messages.removeAt(index)
        messagesToRemove.add(removedMessage.id)
    }
}
