package ru.cylevik.chat.domain.feature

/**
 * The [ChatContextMenuItemType] enum holds feature related states of context menu items.
 */
public enum class ChatContextMenuItemType {
    /**
     * Reordering entries changes their ordinal and the order of values().
     */
    CONTEXT_MENU_REPLY,
    CONTEXT_MENU_SHARE,
    CONTEXT_MENU_COPY,
    CONTEXT_MENU_REMOVE,
    CONTEXT_MENU_REPEAT,
}
