/*
 * Quick-reply entry that cannot be changed; image, link and action may be null, and data-class
 * equality compares all six fields.
 */
package ru.cylevik.chat.presentation.presenter

import ru.cylevik.chat.data.repository.ChatQuickReplyActionType
import ru.cylevik.chat.presentation.model.QuickReplyType

data class ChatQuickReplyData(
    val id: String,
    val type: QuickReplyType,
    val text: String,
    val imageUrl: String?,
    val url: String?,
    val action: ChatQuickReplyActionType?,
)
