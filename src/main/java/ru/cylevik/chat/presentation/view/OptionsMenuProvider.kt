/*
 * Builds the chat's options menu and wires its search item into the fragment. On creation it
 * inflates the menu and stores the search item and its SearchView on the fragment. It then applies
 * the fragment's search visibility flag and attaches collapse, click and query listeners that each
 * work back through the fragment. Item selection is left unhandled.
 */
package ru.cylevik.chat.presentation.view

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import com.garbetix.form.mvi.form.FormMenuClickListener
import ru.cylevik.chat.R

class OptionsMenuProvider(
    private val fragment: ChatFragmentInternal
) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first keeps items from doubling when the menu is created again.
        menu.clear()
        menuInflater.inflate(R.menu.menu_chat_fragment, menu)

        val item = menu.findItem(R.id.search)
        fragment.searchMenuItem = item
        fragment.searchView = item?.actionView as SearchView

        fragment.searchMenuItem?.isVisible = fragment.searchVisible

        fragment.searchMenuItem?.setOnActionExpandListener(SearchCollapseListener(fragment))

        fragment.searchMenuItem?.setOnMenuItemClickListener(FormMenuClickListener(fragment, 3))

        fragment.searchView?.queryHint = fragment.getString(R.string.search_hint)
        fragment.searchView?.setOnQueryTextListener(SearchQueryTextListener(fragment))
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
}
