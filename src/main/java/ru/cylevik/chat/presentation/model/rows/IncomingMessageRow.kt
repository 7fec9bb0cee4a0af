/*
 * Models an incoming chat message with no attachment, quote or link button as an immutable row
 * whose display fields all live in one nested Data value. Every overridden property reads straight
 * from data. Every with* method returns a new row built by copying data with only the named fields
 * replaced, so callers must keep the returned row instead of expecting this one to change. Search
 * flags, text with time, inline buttons and delivery status are all updated this way.
 */
package ru.cylevik.chat.presentation.model.rows

import ru.cylevik.chat.data.repository.ChatMessageType
import ru.cylevik.chat.presentation.model.ChatQuickReplyScreenData

data class IncomingMessageRow(
    override val id: String,
    override val messageId: String,
    override val type: ChatMessageType,
    val data: Data
) : IncomingRow(id, messageId, type) {

    override val time: String get() = data.time

    override val name: String? get() = data.name

    override val message: String get() = data.message

    override val inlineButtonsData: ChatQuickReplyScreenData? get() = data.inlineButtonsData

    override val isCurrentSearchedPosition: Boolean get() = data.isCurrentSearchedPosition

    override val isDisplayedInSearchResults: Boolean get() = data.isDisplayedInSearchResults

    override val iconFullUrl: String? get() = data.iconFullUrl

    override val status: Status get() = data.status

    override fun withSearchFlags(
        isCurrentSearchedPosition: Boolean,
        isDisplayedInSearchResults: Boolean
    ): MessageRow = copy(
        data = data.copy(
            isCurrentSearchedPosition = isCurrentSearchedPosition,
            isDisplayedInSearchResults = isDisplayedInSearchResults
        )
    )

    override fun withMessage(message: String, time: String): IncomingRow = copy(
        data = data.copy(
            message = message,
            time = time
        )
    )

    override fun withInlineButtons(inlineButtons: ChatQuickReplyScreenData?): IncomingRow = copy(
        data = data.copy(
            inlineButtonsData = inlineButtons
        )
    )

    override fun withStatus(newStatus: Status): IncomingRow = copy(
        data = data.copy(
            status = newStatus
        )
    )

    /**
     * Only the expanded flag of the existing inline buttons changes. When the row has no inline
     * buttons they stay null, and the returned row is equal in value to this one.
     */
    override fun withQuickReplyFlag(isExpanded: Boolean): IncomingRow {
        val messageButtons = data.inlineButtonsData

        return copy(
            data = data.copy(
                inlineButtonsData = messageButtons?.copy(
                    isExpanded = isExpanded
                )
            )
        )
    }

    data class Data(
        val time: String,
        val name: String?,
        val message: String,
        val inlineButtonsData: ChatQuickReplyScreenData?,
        val isCurrentSearchedPosition: Boolean,
        val isDisplayedInSearchResults: Boolean,
        val iconFullUrl: String?,
        val status: Status
    )
}
