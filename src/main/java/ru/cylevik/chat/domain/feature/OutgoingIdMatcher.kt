/*
 * Row predicate that matches any chat row whose id equals the given outgoing row's id.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.OutgoingRow

class OutgoingIdMatcher(
    private val outgoingRow: OutgoingRow
) : (ChatRow) -> Boolean {
    override fun invoke(it: ChatRow): Boolean {
        return it.id == outgoingRow.id
    }
}
