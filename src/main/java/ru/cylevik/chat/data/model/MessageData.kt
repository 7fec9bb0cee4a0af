/*
 * Describes one chat message: type, thread and identifiers, operator, text, dates kept as strings,
 * attachment, quote, quick replies, and read and keyboard flags. As a data class, its equality and
 * copy cover all fifteen constructor fields. Operators therefore compare by value through
 * OperatorData's own equals.
 */
package ru.cylevik.chat.data.model

import ru.cylevik.chat.presentation.presenter.ChatQuickReplyData

data class MessageData (val type: String,
                        val threadId: Long?,
                        val uuid: String?,
                        val backendId: Long,
                        val providerId: String?,
                        val operator: OperatorData?,
                        val text: String?,
                        val receivedDate: String,
                        val modifiedDate: String?,
                        val attachment: MessageAttachmentData?,
                        val quote: QuoteData?,
                        val quickReplies: List<ChatQuickReplyData>,
                        val hideKeyboard: Boolean?,
                        val read: Boolean?,
                        val origin: String) {

    /**
     * Snapshot of a quoted message; the internal constructor limits creation to this module, and
     * receivedDate is the only required string.
     */
    data class QuoteData internal constructor(val providerId: String?, val uuid: String?, val name: String?, val text: String?, val attachment: MessageAttachmentData?, val receivedDate: String)
}
