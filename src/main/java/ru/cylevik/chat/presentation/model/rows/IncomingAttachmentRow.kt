/*
 * Models an incoming chat message with an attachment, keeping all of its displayed state in a
 * nested Data value. Every displayed property reads through to data. Every with* update copies
 * data with the changed fields and wraps it in a new row via copyWith. As a result id, messageId
 * and type stay the same across updates while everything else can change.
 */
package ru.cylevik.chat.presentation.model.rows

import ru.cylevik.chat.data.repository.ChatMessageType
import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData
import ru.cylevik.chat.presentation.model.ChatQuickReplyScreenData
import ru.cylevik.chat.presentation.model.ChatQuoteScreenData

public data class IncomingAttachmentRow(
    override val id: String,
    override val messageId: String,
    override val type: ChatMessageType,
    public val data: Data
) : IncomingRow( id = id, messageId = messageId, type = type ) {

    /**
     * These overrides read live from data, so swapping in a new Data changes every displayed value
     * without touching the constructor fields.
     */
    override val attachment: ChatAttachmentScreenData?
        get() = data.attachment

    override val quote: ChatQuoteScreenData?
        get() = data.quote

    override val message: String?
        get() = data.message

    override val time: String
        get() = data.time

    override val name: String?
        get() = data.name

    override val status: Status
        get() = data.status

    override val iconFullUrl: String?
        get() = data.iconFullUrl

    override val inlineButtonsData: ChatQuickReplyScreenData?
        get() = data.inlineButtonsData

    override val isCurrentSearchedPosition: Boolean
        get() = data.isCurrentSearchedPosition

    override val isDisplayedInSearchResults: Boolean
        get() = data.isDisplayedInSearchResults

    /**
     * Takes the identity fields from row, not from this; every caller here passes this, so the
     * result keeps this row's id, messageId and type.
     */
    fun copyWith(row: IncomingAttachmentRow, data: Data): IncomingAttachmentRow {
        return IncomingAttachmentRow(
            id = row.id,
            messageId = row.messageId,
            type = row.type,
            data = data
        )
    }

    /**
     * Sets both search flags together; all other Data fields, including linkButton, carry over
     * unchanged.
     */
    override fun withSearchFlags(
        isCurrentSearched: Boolean,
        isDisplayed: Boolean
    ): MessageRow {
        return copyWith(
            row = this,
            data = data.copy(
                isCurrentSearchedPosition = isCurrentSearched,
                isDisplayedInSearchResults = isDisplayed
            )
        )
    }

    /**
     * Replaces only the text and time; attachment, quote, status and search flags are kept.
     */
    override fun withMessage(
        message: String,
        time: String
    ): IncomingRow {
        return copyWith(this, data.copy(time = time, message = message))
    }

    /**
     * Passing null removes the inline buttons from the row.
     */
    override fun withInlineButtons(inlineButtons: ChatQuickReplyScreenData?): IncomingRow {
        return copyWith(
            row = this,
            data = data.copy(inlineButtonsData = inlineButtons)
        )
    }

    override fun withStatus(newStatus: Status): IncomingRow {
        return copyWith(
            row = this,
            data = data.copy(status = newStatus)
        )
    }

    /**
     * Rebuilds the quick-reply data with only isExpanded changed; when there are no inline buttons
     * the data stays null, so the flag is dropped.
     */
    override fun withQuickReplyFlag(isExpanded: Boolean): IncomingRow {
        val quickReply = data.inlineButtonsData?.let {
            ChatQuickReplyScreenData(
                inlineButtons = it.inlineButtons,
                expandInlineButton = it.expandInlineButton,
                collapseInlineButton = it.collapseInlineButton,
                maxVisibleButtons = it.maxVisibleButtons,
                isExpanded = isExpanded
            )
        }
        return copyWith(
            row = this,
            data = data.copy(inlineButtonsData = quickReply)
        )
    }

    /**
     * Immutable snapshot of the row's displayed content; linkButton has no matching override and
     * is reachable only through data.
     */
    public data class Data(
        val time: String,
        val name: String?,
        val message: String?,
        val attachment: ChatAttachmentScreenData?,
        val quote: ChatQuoteScreenData?,
        val inlineButtonsData: ChatQuickReplyScreenData?,
        val isCurrentSearchedPosition: Boolean,
        val isDisplayedInSearchResults: Boolean,
        val iconFullUrl: String?,
        val status: Status,
        val linkButton: LinkButtonData?
    )
}
