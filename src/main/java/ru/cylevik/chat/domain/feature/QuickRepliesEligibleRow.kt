/*
 * Singleton predicate that gates quick-reply eligibility by row kind and by message type.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.data.repository.ChatMessageType
import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.IncomingRow

/** quickReplies применяются только к входящим сообщениям, кроме приветственных */
object QuickRepliesEligibleRow: (ChatRow) -> Boolean {
    /**
     * Non-incoming rows fail the first check and skip the type tests, and an IncomingRow of type
     * WELCOME_MENU gives false, while one of any other non-welcome type gives true.
     */
    override fun invoke(row: ChatRow): Boolean = row is IncomingRow
            && row.type != ChatMessageType.WELCOME
            && row.type != ChatMessageType.WELCOME_MENU
}
