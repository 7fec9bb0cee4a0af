package ru.cylevik.chat.presentation.model.widget

/**
 * One option of an option widget as its row shows it: icon, title, description (the field's
 * subtitle), additional info and the text on the right (the price).
 */
data class ChatOptionWidgetField(
    val title: String?,
    val description: String?,
    val additionalInfo: String?,
    val rightText: String?,
    val iconUrl: String?,
)
