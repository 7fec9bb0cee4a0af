/*
 * A Callable that looks up a RatingRow: kind 0 reads it from a State, other kinds from a
 * ChangeRate wish.
 */
package ru.cylevik.chat.domain.feature

import java.util.concurrent.Callable

import ru.cylevik.chat.presentation.model.rows.RatingRow

class RatingRowExtractor(

    // a State for kind 0, a Wish.ChangeRate otherwise
    val source: Any,

    val kind: Int,

    ) : Callable<RatingRow?> {
    override fun call(): RatingRow? = when (kind) {
      // Takes the first RatingRow in the messages, or null when there is none.
      0 -> (source as State).messages.filterIsInstance<RatingRow>().firstOrNull()
      else -> (source as Wish.ChangeRate).row as? RatingRow
    }
}
