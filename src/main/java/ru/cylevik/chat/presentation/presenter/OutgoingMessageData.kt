package ru.cylevik.chat.presentation.presenter

/**
 * @property text message body
 * @property quoteData message quotation
 * @property uuid message Id
 * @property attachment message attachmentData
 * @property mobileGeolocation message geolocation
 **/

data class OutgoingMessageData(
    val text: String? = null,
    val quoteData: ChatQuoteData? = null,
    val uuid: String? = null,
    val attachment: ChatAttachmentData? = null,
    val mobileGeolocation: ChatGeolocationData? = null
)
