/*
 * Row mapper that turns the quick-reply flag off on incoming rows and returns every other row
 * unchanged.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.IncomingRow

object ClearIncomingQuickReplies : (ChatRow) -> ChatRow {
    override fun invoke(row: ChatRow): ChatRow {
        return when (row) {
            is IncomingRow -> row.withQuickReplyFlag(false)
            else -> row
        }
    }
}
