/*
 * Stateless singleton predicate that is true for any row that is a RatingRow or a subtype of it.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.RatingRow

object IsRatingRow: (ChatRow) -> Boolean {
    override fun invoke(row: ChatRow): Boolean = row is RatingRow
}
