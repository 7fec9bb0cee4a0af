@file:JvmName("AuxiliaryItemsExtensionsKt")

package ru.cylevik.chat.presentation.model

import ru.cylevik.chat.presentation.presenter.ChatAttachmentData
import ru.cylevik.chat.presentation.presenter.ChatQuoteData

/**
 * Converts data object [QuoteRow] to screen object [ChatQuoteData]
 */
fun QuoteRow.toChatQuoteData(): ChatQuoteData = ChatQuoteData(
    id = messageId,
    name = this@toChatQuoteData.name,
    quoteText = text ?: "",
    attachment = attachment?.let {
        // Null text and url become empty strings, but a null attachment gives null attachmentData;
        // size is carried over.
        ChatAttachmentData(
            result = it.result,
            name = it.name,
            type = it.type,
            url = it.url ?: "",
            description = it.description,
            size = it.size
        )
    }
)
