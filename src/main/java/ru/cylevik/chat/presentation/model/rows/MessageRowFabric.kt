/*
 * Builds chat rows from raw fields, choosing the concrete incoming or outgoing row class from
 * which optional parts are present. Every row it creates starts with both search flags false, so
 * search state has to be applied afterwards through withSearchFlags or MessageRow.updateFlags.
 */
package ru.cylevik.chat.presentation.model.rows

import ru.cylevik.chat.data.repository.ChatMessageType
import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData
import ru.cylevik.chat.presentation.model.ChatQuickReplyScreenData
import ru.cylevik.chat.presentation.model.ChatQuoteScreenData

object MessageRowFabric {

    /**
     * The checks run in order. A non-empty welcome menu wins over everything, and its row keeps no
     * attachment, quote or link button. Otherwise any one of those three produces an attachment
     * row, and none of them produces a plain message row. For example, an empty welcome menu with
     * a quote and no attachment gives an IncomingAttachmentRow whose attachment is null.
     */
    fun createIncomingRow(
        id: String,
        messageId: String,
        type: ChatMessageType,
        time: String,
        name: String?,
        message: String,
        attachment: ChatAttachmentScreenData?,
        quote: ChatQuoteScreenData?,
        inlineButtons: ChatQuickReplyScreenData?,
        iconFullUrl: String?,
        status: IncomingRow.Status,
        linkButton: IncomingRow.LinkButtonData?,
        welcomeMenu: List<WelcomeMenu>?
    ): IncomingRow =
        if (!welcomeMenu.isNullOrEmpty()) {
            IncomingWelcomeRow(
                id = id,
                messageId = messageId,
                type = type,
                data = IncomingWelcomeRow.Data(
                    time = time,
                    name = name,
                    message = message,
                    isCurrentSearchedPosition = false,
                    isDisplayedInSearchResults = false,
                    iconFullUrl = iconFullUrl,
                    status = status,
                    inlineButtonsData = inlineButtons,
                    welcomeMenu = welcomeMenu
                )
            )
        } else if (attachment == null
            && linkButton == null
            && quote == null
        ) {
            IncomingMessageRow(
                id = id,
                messageId = messageId,
                type = type,
                data = IncomingMessageRow.Data(
                    time = time,
                    name = name,
                    message = message,
                    isCurrentSearchedPosition = false,
                    isDisplayedInSearchResults = false,
                    iconFullUrl = iconFullUrl,
                    inlineButtonsData = inlineButtons,
                    status = status
                )
            )
        } else {
            IncomingAttachmentRow(
                id = id,
                messageId = messageId,
                type = type,
                data = IncomingAttachmentRow.Data(
                    time = time,
                    name = name,
                    message = message,
                    attachment = attachment,
                    isCurrentSearchedPosition = false,
                    isDisplayedInSearchResults = false,
                    iconFullUrl = iconFullUrl,
                    inlineButtonsData = inlineButtons,
                    status = status,
                    quote = quote,
                    linkButton = linkButton
                )
            )
        }

    /**
     * messageId defaults to an empty string and a null time becomes an empty string, so outgoing
     * rows always hold a non-null time.
     */
    fun createOutgoingRow(
        id: String,
        messageId: String = "",
        time: String?,
        message: String?,
        status: OutgoingRow.Status,
        attachment: ChatAttachmentScreenData?,
        quote: ChatQuoteScreenData?
    ): OutgoingRow = if (
        !message.isNullOrBlank()
        && quote == null
        && attachment == null
    ) {
        // This branch runs only when the text has a non-whitespace character and there is neither
        // a quote nor an attachment. The smart cast makes message non-null here.
        OutgoingSimpleRow(
            id = id,
            messageId = messageId,
            data = OutgoingSimpleRow.Data(
                time = time.orEmpty(),
                message = message,
                status = status,
                isCurrentSearchedPosition = false,
                isDisplayedInSearchResults = false
            )
        )
    } else {
        // This branch catches every other case, including a blank or null message with nothing
        // attached. That case yields a row whose message, attachment and quote may all be null.
        OutgoingWithAttachmentRow(
            id = id,
            messageId = messageId,
            data = OutgoingWithAttachmentRow.Data(
                time = time.orEmpty(),
                message = message,
                status = status,
                isCurrentSearchedPosition = false,
                isDisplayedInSearchResults = false,
                attachment = attachment,
                quote = quote
            )
        )
    }
}
