/*
 * Expand-toggle handler for the welcome menu: it reloads the entries captured at bind time and
 * scrolls to the first item whose primaryTitle matches the toggled title.
 */
package ru.cylevik.chat.presentation.view.adapter

import ru.cylevik.chat.presentation.model.WelcomeMenuScreenData

internal class WelcomeMenuBindLambda(
    private val vh: WelcomeMenuVH,
    private val welcomeMenuData: List<WelcomeMenuScreenData>
) : (String) -> Unit {

    override fun invoke(item: String) {
        vh.welcomeMenuAdapter.updateItems(welcomeMenuData)
        vh.menuRecycler.scrollToPosition(
            vh.welcomeMenuAdapter.displayItems.indexOfFirst {
                it.primaryTitle == item
            }
        )
    }
}
