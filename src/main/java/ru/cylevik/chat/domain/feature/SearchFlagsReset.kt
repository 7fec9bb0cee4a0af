/*
 * Row mapper that clears both search flags on message rows and returns other rows as they are.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.MessageRow

object SearchFlagsReset : (ChatRow) -> ChatRow {
    override fun invoke(row: ChatRow): ChatRow {
        return when (row) {
            is MessageRow -> {
                // reset is a non-null false, so it only selects which branch each flag below
                // takes.
                val reset: Boolean? = false
                // Since reset is not null, this always yields false.
                val isDisplayedInSearchResults = if (reset != null) false else row.isDisplayedInSearchResults
                // Since reset is not null, this also always yields false.
                val isCurrentSearchedPosition = if (reset == null) row.isCurrentSearchedPosition else false
                // Copy the row only when one of the search flags actually changes
                if (isDisplayedInSearchResults != row.isDisplayedInSearchResults ||
                    isCurrentSearchedPosition != row.isCurrentSearchedPosition
                ) {
                    // For example, a row with displayed=true and current=false is copied with both
                    // flags false; a row with both flags already false is returned as is.
                    row.withSearchFlags(
                        isDisplayedInSearchResults = isDisplayedInSearchResults,
                        isCurrentSearchedPosition = isCurrentSearchedPosition
                    )
                } else {
                    row
                }
            }
            else -> row
        }
    }
}
