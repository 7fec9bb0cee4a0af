/*
 * Handles a tap on one welcome menu row: rows with an arrow toggle expansion through the adapter's
 * onExpandClicked, and other rows send onItemClicked either the primary title or, for a secondary
 * row, both titles formatted with chat_welcome_menu_format_primary_secondary.
 */
package ru.cylevik.chat.presentation.view.welcomemenu

import android.view.View
import ru.cylevik.chat.R

internal class WelcomeMenuItemClickListener(
    private val item: ChatWelcomeMenuItemView.Data,
    private val adapter: ChatWelcomeMenuAdapter,
    private val holder: ChatWelcomeMenuAdapter.ChatWelcomeMenuViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val primaryTitle = item.primaryTitle

        if (item.showArrow) {
            adapter.onExpandClicked.invoke(primaryTitle)
        } else {
            adapter.onItemClicked?.invoke(
                if (item.isPrimary) primaryTitle else {
                    holder.menuItemView.context.getString(R.string.chat_welcome_menu_format_primary_secondary, primaryTitle, item.title)
                }
            )
        }
    }
}
