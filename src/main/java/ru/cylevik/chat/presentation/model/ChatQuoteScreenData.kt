/*
 * Screen form of a quoted message; text and attachment may be null.
 */
package ru.cylevik.chat.presentation.model

class ChatQuoteScreenData(
    val messageId: String,
    val name: String,
    val text: String?,
    val attachment: ChatAttachmentScreenData?
)
