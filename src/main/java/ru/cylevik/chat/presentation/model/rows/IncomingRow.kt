/*
 * Declares the shared shape of incoming rows: the read-only fields a renderer needs and with*
 * methods that return a replaced copy instead of mutating. The methods are typed as IncomingRow,
 * so calls can be chained without casting.
 */
package ru.cylevik.chat.presentation.model.rows

import ru.cylevik.chat.data.repository.ChatMessageType
import ru.cylevik.chat.presentation.model.ChatQuickReplyScreenData

sealed class IncomingRow(
    id: String,
    override val messageId: String,
    open val type: ChatMessageType
) : MessageRow(id) {

    abstract fun withMessage(message: String, time: String): IncomingRow

    abstract fun withInlineButtons(inlineButtons: ChatQuickReplyScreenData?): IncomingRow

    abstract fun withStatus(newStatus: Status): IncomingRow

    abstract fun withQuickReplyFlag(isExpanded: Boolean): IncomingRow

    abstract val name: String?

    abstract val inlineButtonsData: ChatQuickReplyScreenData?

    abstract val iconFullUrl: String?

    abstract val status: Status

    /**
     * Every field is nullable, so a link button may lack its text, address or label.
     */
    class LinkButtonData(val text: String?, val url: String?, val label: String?)

    enum class Status {
        DELIVERED,
        READ
    }
}
