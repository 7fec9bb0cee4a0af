/*
 * Forwards a tap on the search up arrow to the fragment as a SearchUpArrowTap event.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.UIEvent

private class SearchUpArrowAction(private val fragment: ChatFragmentInternal) : () -> Unit {
    override fun invoke() = fragment.dispatchUiEvent(UIEvent.SearchUpArrowTap)
}
