package ru.cylevik.chat.data.model

import ru.cylevik.chat.presentation.model.rows.OutgoingWithAttachmentRow

/**
 * A helper data class that holds upload progress info (uuid and related with row item)
 */
data class UploadFileOngoingData(
        val uuid: String,
        val outgoingRow: OutgoingWithAttachmentRow
)
