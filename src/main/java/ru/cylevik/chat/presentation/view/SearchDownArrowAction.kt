/*
 * Forwards a tap on the search down arrow to the fragment as a SearchDownArrowTap event.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.UIEvent

private class SearchDownArrowAction(private val fragment: ChatFragmentInternal) : () -> Unit {
    override fun invoke() = fragment.dispatchUiEvent(UIEvent.SearchDownArrowTap)
}
