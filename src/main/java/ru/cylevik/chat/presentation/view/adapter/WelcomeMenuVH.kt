/*
 * Holds a nested RecyclerView of welcome menu entries and forwards item clicks to onItemClick.
 * Each bind replaces both the entries and the expand-toggle handler.
 */
package ru.cylevik.chat.presentation.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.cylevik.chat.R
import ru.cylevik.chat.presentation.model.rows.WelcomeMenu
import ru.cylevik.chat.presentation.view.welcomemenu.ChatWelcomeMenuAdapter

internal class WelcomeMenuVH(
    view: View,
    private val onItemClick: (data: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    val welcomeMenuAdapter = ChatWelcomeMenuAdapter().apply {
        onItemClicked = {
            onItemClick(it)
        }
    }

    /**
     * The adapter is attached once, at construction; bind only swaps its items and handler.
     */
    val menuRecycler: RecyclerView = view
        .findViewById<RecyclerView>(R.id.item_chat_welcome_menu)
        .apply { adapter = welcomeMenuAdapter }

    fun bind(menu: List<WelcomeMenu?>?) {
        // The handler is rebuilt on every bind so that it captures this row's entries; a null list
        // becomes empty and null entries are dropped.
        welcomeMenuAdapter.onExpandToggled = WelcomeMenuBindLambda(this, menu.orEmpty().filterNotNull())
        welcomeMenuAdapter.updateItems(menu.orEmpty().filterNotNull())
    }
}
