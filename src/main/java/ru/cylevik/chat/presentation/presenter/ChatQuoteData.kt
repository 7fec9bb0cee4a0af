package ru.cylevik.chat.presentation.presenter

/**
 * @property id message Id
 * @property name user name
 **/

data class ChatQuoteData(
    val id: String,
    val name: String?,
    val quoteText: String?,
    val attachment: ChatAttachmentData?
)
