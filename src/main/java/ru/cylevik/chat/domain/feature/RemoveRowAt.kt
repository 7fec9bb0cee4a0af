/*
 * Stateless row action that drops the element at the given index and shifts later rows down by
 * one.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow

object RemoveRowAt: (MutableList<ChatRow>, Int, ChatRow) -> Unit {
    override fun invoke(messages: MutableList<ChatRow>, index: Int, row: ChatRow) {
        messages.removeAt(index)
    }
}
