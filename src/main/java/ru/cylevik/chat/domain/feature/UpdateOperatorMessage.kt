/*
 * Rewrites an incoming row's text and time from an OperatorMessageModified effect, and uses the
 * reducer's resources to build a localized read-status string around the formatted send time.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.formatDate
import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.IncomingRow

class UpdateOperatorMessage(
    private val effect: ChatEffect,
    private val reducer: ChatReducerImpl,
): (ChatRow) -> ChatRow {
    /**
     * Both casts throw unless the effect is OperatorMessageModified and the row is an IncomingRow,
     * and sentAt is formatted once for the message text and once for the time.
     */
    override fun invoke(row: ChatRow): ChatRow = with(effect as ChatEffect.OperatorMessageModified) {
        (row as IncomingRow).withMessage(
            message = reducer.resources.getString(R.string.messenger_operator_message_read_status, sentAt.formatDate()),
            time = sentAt.formatDate()
        )
    }
}
