/*
 * Immutable record of an uploaded file: result, name, type, size, optional fullImageUrl and
 * description, and its AttachmentSource.
 */
package ru.cylevik.chat.data.repository

import ru.cylevik.chat.data.model.AttachmentSource

data class ChatFileUpload(
        val result: String,
        val name: String,
        val type: String,
        val size: Long,
        val fullImageUrl: String?,
        val description: String?,
        val source: AttachmentSource
)
