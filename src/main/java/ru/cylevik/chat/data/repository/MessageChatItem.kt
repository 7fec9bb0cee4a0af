/*
 * Chat item for one message in a thread, carrying its type, optional operator, text, read flag,
 * dates, attachment, quote and quick replies.
 */
package ru.cylevik.chat.data.repository

import java.time.LocalDateTime
import java.time.OffsetDateTime
import ru.cylevik.chat.data.model.ChatAttachment
import ru.cylevik.chat.data.model.ChatOperator

data class MessageChatItem(
    val threadId: Long,
    val uuid: String,
    val messageId: String,
    val type: ChatMessageType,
    val operator: ChatOperator?,
    val text: String,
    val read: Boolean,
    val receivedDate: OffsetDateTime,
    val modifiedDate: OffsetDateTime?,
    val attachment: ChatAttachment?,
    val quote: Quote?,
    val quickReplies: ArrayList<ChatQuickAction>
) : ChatItem {
    /**
     * Edited messages report modifiedDate, others receivedDate; received 10:00 and modified 10:05
     * gives 10:05.
     */
    override val date: OffsetDateTime
        get() = modifiedDate ?: receivedDate

    /**
     * Only author, messageId, text and attachment are kept as properties; uuid and time are plain
     * constructor parameters and are not stored.
     */
    class Quote(val author: String?, uuid: String, val messageId: String?, val text: String?, val attachment: ChatAttachment?, time: LocalDateTime?)
}
