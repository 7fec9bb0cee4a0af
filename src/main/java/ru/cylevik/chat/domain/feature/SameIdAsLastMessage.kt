/*
 * Predicate matching an incoming row that has the same id as the stored last message.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.IncomingRow

class SameIdAsLastMessage(private val lastMessage: IncomingRow?):
    (ChatRow) -> Boolean {
    /**
     * When lastMessage is null, the safe call yields null, so a row matches only if its own id is
     * null.
     */
    override fun invoke(row: ChatRow): Boolean = row is IncomingRow && row.id == lastMessage?.id
}
