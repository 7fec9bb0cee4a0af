/*
 * Adds quick-reply buttons, built by the reducer's mapper from the given list, to incoming rows;
 * every other row passes through unchanged.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.QuickReplyRow
import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.IncomingRow

class AddQuickRepliesToRow(
    private val reducer: ChatReducerImpl,
    private val quickReplies: List<QuickReplyRow>,
): (ChatRow) -> ChatRow {
    override fun invoke(row: ChatRow): ChatRow = if (row is IncomingRow) {
        // The screen data is rebuilt on each call, and a null from withInlineButtons keeps the
        // original row.
        row.withInlineButtons(reducer.mapper.buildQuickReplyScreenData(quickReplies)) ?: row
    } else {
        row
    }
}
