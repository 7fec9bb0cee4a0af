/*
 * Reacts to typing in the chat search view. Submits are only logged. Each text change toggles the
 * result bar buttons, then either sends a search for a non-empty query or, when the field is
 * cleared, restores the placeholder, reports the empty query and clears the active message.
 */
package ru.cylevik.chat.presentation.view

import androidx.appcompat.widget.SearchView
import ru.cylevik.chat.R
import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.extensions.logEvent

class SearchQueryTextListener(
    private val fragment: ChatFragmentInternal
) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        logEvent(tag = "chat", message = "onQueryTextSubmit: $query")
        return false
    }

    override fun onQueryTextChange(query: String): Boolean {
        logEvent(tag = "chat", message = "onQueryTextChange: $query")
        fragment.binding?.searchResultBar?.setButtonsVisible(query.isNotEmpty())

        // This is the same test as isNotEmpty above, so even a one-letter query starts a search.
        if (query.length >= 1) {
            logEvent(tag = "chat", message = "processSearchQuery: $query")
            fragment.sendEvent(UIEvent.SearchByQuery(query))
        } else {
            fragment.binding?.searchResultBar?.setText(R.string.search_result_placeholder)
            fragment.dispatchUiEvent(UIEvent.QueryTextEmpty)
            fragment.adapter.setActiveMessage(-1)
        }
        // Returning false leaves the SearchView's default handling in place.
        return false
    }
}
