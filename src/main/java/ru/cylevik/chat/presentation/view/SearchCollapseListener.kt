/*
 * Handles expanding and collapsing the search item. Expanding is always allowed. Collapsing hides
 * the search result bar, shows the message bar and horizontal list again, refreshes the bottom bar
 * and then reports SearchCloseClicked.
 */
package ru.cylevik.chat.presentation.view

import android.view.MenuItem
import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.extensions.setVisible

class SearchCollapseListener(
    private val fragment: ChatFragmentInternal
) : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        fragment.binding?.searchResultBar?.setVisible(false)
        fragment.binding?.messageBar?.setVisible(true)
        fragment.binding?.horizontalList?.setVisible(true)
        fragment.updateBottomBarVisibility()
        fragment.dispatchUiEvent(UIEvent.SearchCloseClicked)
        return true
    }
}
