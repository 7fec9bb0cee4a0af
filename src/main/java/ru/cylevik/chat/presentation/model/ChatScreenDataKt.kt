/*
 * Read the text and attachment result from a chat row; both give null for any row that is not a
 * MessageRow.
 */
@file:JvmName("ChatScreenDataKt")

package ru.cylevik.chat.presentation.model

import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.MessageRow

internal fun ChatRow.getMessageText(): String? = when (this) {
    is MessageRow -> message
    else -> null
}

internal fun ChatRow.getAttachmentResult(): String? = when (this) {
    is MessageRow -> attachment?.result
    else -> null
}
