/*
 * Row mapper that flags message rows listed in a search result and leaves all other rows
 * unchanged.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.MessageRow

class SearchedMessagesMarker(
    private val effect: ChatEffect
) : (ChatRow) -> ChatRow {
    override fun invoke(row: ChatRow): ChatRow {
        // Each message row keeps its current-position flag and is marked as displayed when any
        // searched row shares its id, which scans the list once per row; the effect must be
        // SearchMessagesReady, or the cast throws.
        return when (row) {
            is MessageRow -> row.withSearchFlags(
                isCurrentSearchedPosition = row.isCurrentSearchedPosition,
                isDisplayedInSearchResults = (effect as ChatEffect.SearchMessagesReady).searchedMessages.any { searchedRow ->
                    searchedRow.id == row.id
                }
            )
            else -> row
        }
    }
}
