/*
 * Ignores the row and always returns the single active-rating-request-cancelled effect object.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.RatingRow

object RatingCancelMapper: (RatingRow) -> ChatEffect.ActiveRatingRequestCancelled {
    override fun invoke(it: RatingRow): ChatEffect.ActiveRatingRequestCancelled {
        return ChatEffect.ActiveRatingRequestCancelled
    }
}
