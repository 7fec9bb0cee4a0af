/*
 * Among message rows, flags the one whose id equals the messageId of a ScrollingToSearchedMessage
 * effect and clears that flag on every other message row.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.MessageRow

class UpdateSearchFlag(private val effect: ChatEffect): (ChatRow) -> ChatRow {
    override fun invoke(row: ChatRow): ChatRow = if (row is MessageRow) {
        with(effect as ChatEffect.ScrollingToSearchedMessage) {
            // The first argument is true only for the matching row, and the second argument keeps
            // the row's current isDisplayedInSearchResults.
            row.withSearchFlags(row.id == messageId, row.isDisplayedInSearchResults)
        }
    } else {
        row
    }
}
