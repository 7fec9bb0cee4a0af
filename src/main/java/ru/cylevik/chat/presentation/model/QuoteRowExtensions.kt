package ru.cylevik.chat.presentation.model

import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.MessageRow
import ru.cylevik.chat.presentation.presenter.ChatAttachmentData
import ru.cylevik.chat.presentation.presenter.ChatQuoteData

/** The quote bar's row as the quote shown inside a message row. */
fun QuoteRow.toQuoteScreenData(): ChatQuoteScreenData = ChatQuoteScreenData(messageId, name, text, attachment)

/** The quote bar's row as the quote sent with a message. */
fun QuoteRow.toQuoteData(): ChatQuoteData = ChatQuoteData(
    id = messageId,
    name = name,
    quoteText = text,
    attachment = attachment?.let { ChatAttachmentData(it.result, it.name, it.type, it.size, it.url, it.description) }
)

/** The text a message row shows; other rows have none. */
fun ChatRow.textContent(): String? = (this as? MessageRow)?.message

/** The address of the image a message row carries; other rows and attachments have none. */
fun ChatRow.imageUrl(): String? =
    (this as? MessageRow)?.attachment?.takeIf { it.type.startsWith("image") }?.url
