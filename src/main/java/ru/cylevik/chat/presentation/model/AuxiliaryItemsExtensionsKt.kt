@file:JvmName("AuxiliaryItemsExtensionsKt")

package ru.cylevik.chat.presentation.model

import ru.cylevik.chat.presentation.presenter.ChatAttachmentData
import ru.cylevik.chat.presentation.presenter.ChatQuoteData

/**
 * Converts data object [QuoteRow] to screen object [ChatQuoteData]
 */
fun QuoteRow.toChatQuoteData(): ChatQuoteData = ChatQuoteData(
    messageId = messageId,
    name = this@toChatQuoteData.name,
    text = text ?: "",
    attachmentData = attachment?.let {
        // Null text and url become empty strings, but a null attachment gives null attachmentData;
        // size goes to contentLength.
        ChatAttachmentData(
            result = it.result,
            name = it.name,
            type = it.type,
            url = it.url ?: "",
            description = it.description,
            contentLength = it.size
        )
    }
)
