/*
 * Row predicate that is true only for message rows, for filtering chat lists.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.MessageRow

object MessageRowFilter : (ChatRow) -> Boolean {
    override fun invoke(row: ChatRow): Boolean {
        return row is MessageRow
    }
}
