/*
 * Value type pairing an upload's uuid and file path with an optional quote, a description and its
 * AttachmentSource.
 */
package ru.cylevik.chat.data.model

import ru.cylevik.chat.presentation.model.ChatQuoteScreenData

data class PendingUploadData(
    val uuid: String,
    val path: String,
    val quote: ChatQuoteScreenData?,
    val description: String?,
    val source: AttachmentSource
)
