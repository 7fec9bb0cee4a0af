@file:JvmName("AuxiliaryItemDataKt")

package ru.cylevik.chat.presentation.model

/**
 * Converts [QuoteRow] to screen object [ChatQuoteScreenData]
 */
internal fun QuoteRow.toChatQuoteScreenData() = ChatQuoteScreenData(
    messageId = this.messageId,
    name = this.name,
    text = this.text,
    attachment = this.attachment,
)
