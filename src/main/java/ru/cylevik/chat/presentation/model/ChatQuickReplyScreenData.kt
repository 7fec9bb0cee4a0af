/*
 * Quick-reply buttons with optional expand and collapse buttons; by default maxVisibleButtons
 * shows all of them.
 */
package ru.cylevik.chat.presentation.model

data class ChatQuickReplyScreenData(
    val inlineButtons: List<QuickReplyRow>,
    val expandInlineButton: QuickReplyRow? = null,
    val collapseInlineButton: QuickReplyRow? = null,
    val maxVisibleButtons: Int = inlineButtons.size,
    val isExpanded: Boolean = false,
)
