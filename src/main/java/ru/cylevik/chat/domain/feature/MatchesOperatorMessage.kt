/*
 * Predicate matching the incoming row whose id equals the messageId of an OperatorMessageModified
 * effect.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.IncomingRow

class MatchesOperatorMessage(private val effect: ChatEffect):
    (ChatRow) -> Boolean {
    /**
     * The cast runs only after the IncomingRow check passes, and the effect must then be
     * OperatorMessageModified.
     */
    override fun invoke(row: ChatRow): Boolean =
        row is IncomingRow && row.id == (effect as ChatEffect.OperatorMessageModified).messageId
}
