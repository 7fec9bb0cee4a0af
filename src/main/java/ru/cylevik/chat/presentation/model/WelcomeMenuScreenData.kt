package ru.cylevik.chat.presentation.model

/**
 * Screen-ready representation of a welcome menu item with its submenu.
 */
public data class WelcomeMenuScreenData(
    public val text: String,
    public val logo: String?,
    public val subMenu: List<SubMenuItemScreenData>
)
