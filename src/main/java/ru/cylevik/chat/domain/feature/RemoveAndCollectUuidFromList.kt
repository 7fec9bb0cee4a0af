/*
 * Removes the row at the given index and appends its id to the caller's messagesToRemove list in
 * one step.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow

class RemoveAndCollectUuidFromList(private val messagesToRemove: MutableList<String>):
    (MutableList<ChatRow>, Int, ChatRow) -> Unit {
    override fun invoke(messages: MutableList<ChatRow>, index: Int, row: ChatRow) {
        // After removal, every later row shifts down by one index.
        messagesToRemove.add(messages.removeAt(index).id)
    }
}
