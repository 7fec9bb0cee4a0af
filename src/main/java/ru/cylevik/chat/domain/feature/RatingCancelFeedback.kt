/*
 * Logs the rating row's message id, then asks the repository to cancel the rating request for that
 * id.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.extensions.logChat
import ru.cylevik.chat.presentation.model.rows.RatingRow

class RatingCancelFeedback(private val actor: ChatActorImpl) : (RatingRow) -> Unit {
    override fun invoke(row: RatingRow) {
        logChat("cancel survey request: messageId = '${row.data.messageId}'")
        actor.repository.cancelRatingRequest(row.data.messageId)
    }
}
