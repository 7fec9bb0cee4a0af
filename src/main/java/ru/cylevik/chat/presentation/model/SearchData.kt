package ru.cylevik.chat.presentation.model

/**
 * Data about the visibility and the active state of the search.
 *
 * @property isShowing Is currently in search mode.
 * @property actionsEnabled Are search actions currently available.
 * @property messages Number of found messages.
 * @property isSearchEnabled Whether search is enabled.
 */
public data class SearchData(
    public val isShowing: Boolean,
    public val actionsEnabled: Boolean,
    public val messages: Int,
    public val isSearchEnabled: Boolean
)
