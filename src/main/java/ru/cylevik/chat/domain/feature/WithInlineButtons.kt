/*
 * Attaches quick-reply screen data built once by the caller to incoming rows, and keeps every
 * other row unchanged.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.ChatQuickReplyScreenData
import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.IncomingRow

class WithInlineButtons(private val quickReplyScreenData: ChatQuickReplyScreenData):
    (ChatRow) -> ChatRow {
    override fun invoke(row: ChatRow): ChatRow = if (row is IncomingRow) {
        // The same screen data instance is shared by every row this mapper handles, and a null
        // from withInlineButtons keeps the row as it is.
        row.withInlineButtons(quickReplyScreenData) ?: row
    } else {
        row
    }
}
