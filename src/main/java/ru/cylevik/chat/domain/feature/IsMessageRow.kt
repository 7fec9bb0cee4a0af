/*
 * Singleton predicate that is true only for MessageRow instances, including any subtype of it.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.MessageRow

object IsMessageRow: (ChatRow) -> Boolean {
    override fun invoke(row: ChatRow): Boolean = (row is MessageRow)
}
