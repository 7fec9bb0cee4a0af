/*
 * Marks which adapter rows belong to the current search results and refreshes only the positions
 * whose row actually changed. An empty result list instead calls setActiveMessage(-1) and leaves
 * the row flags as they are.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.MessageRow

internal fun ChatFragmentInternal.setSearchedMessages(searchedMessages: List<ChatRow>) {
    if (searchedMessages.isEmpty()) {
        adapter.setActiveMessage(-1)
    } else {
        val searchedIds = searchedMessages.map { it.id }
        // Rows are replaced in place by index. Non-MessageRow rows stay untouched, so they never
        // trigger a refresh.
        adapter.rows.forEachIndexed { index, row ->
            val shouldBeActive = row.id in searchedIds
            if (row is MessageRow) {
                adapter.rows[index] = MessageRow.updateFlags(row, isDisplayedInSearchResults = shouldBeActive)
            }
            val newRow = adapter.rows.getOrNull(index)
            // The comparison uses equals, so a position is refreshed only when updateFlags returns
            // a row not equal to the old one.
            val isChanged = newRow != row && newRow != null
            if (isChanged) {
                adapter.notifyItemChanged(index)
            }
        }
    }
}
