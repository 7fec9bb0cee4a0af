/*
 * Row predicate that picks out the message row whose quick replies a collapse effect targets.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.MessageRow

class CollapsedQuickRepliesMatcher(
    private val effect: ChatEffect
) : (ChatRow) -> Boolean {
    override fun invoke(row: ChatRow): Boolean {
        // The effect must be CollapseMessageQuickReplies, or the cast throws; rows that are not
        // messages never match.
        return row is MessageRow && row.messageId == (effect as ChatEffect.CollapseMessageQuickReplies).messageId
    }
}
