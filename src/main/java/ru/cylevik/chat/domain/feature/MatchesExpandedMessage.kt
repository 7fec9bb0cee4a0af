/*
 * Predicate matching the MessageRow whose messageId equals the one carried by an
 * ExpandMessageQuickReplies effect.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.MessageRow

class MatchesExpandedMessage(private val effect: ChatEffect):
    (ChatRow) -> Boolean {
    /**
     * Because && short-circuits, the effect is cast only for MessageRow rows, and it must then be
     * ExpandMessageQuickReplies or the cast throws.
     */
    override fun invoke(row: ChatRow): Boolean = row is MessageRow &&
                row.messageId == (effect as ChatEffect.ExpandMessageQuickReplies).messageId
}
