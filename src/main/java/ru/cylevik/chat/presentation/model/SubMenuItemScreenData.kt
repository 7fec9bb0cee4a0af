package ru.cylevik.chat.presentation.model

/**
 * Screen-ready representation of a submenu item of the welcome menu.
 */
public data class SubMenuItemScreenData(
    public val text: String?,
    public val logo: String?
)
