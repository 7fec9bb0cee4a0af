/*
 * Represents an incoming message that carries a welcome menu, keeping all of its fields in one
 * nested Data value that the overridden properties read from. Each with* method copies data with
 * only the named fields replaced and returns a new row. Because of this, welcomeMenu is carried
 * over unchanged by every update.
 */
package ru.cylevik.chat.presentation.model.rows

import ru.cylevik.chat.data.repository.ChatMessageType
import ru.cylevik.chat.presentation.model.ChatQuickReplyScreenData

data class IncomingWelcomeRow(
    override val id: String,
    override val messageId: String,
    override val type: ChatMessageType,
    val data: Data
) : IncomingRow(id, messageId, type) {

    override val time: String get() = data.time

    override val name: String? get() = data.name

    override val message: String get() = data.message

    override val isCurrentSearchedPosition: Boolean get() = data.isCurrentSearchedPosition

    override val isDisplayedInSearchResults: Boolean get() = data.isDisplayedInSearchResults

    override val iconFullUrl: String? get() = data.iconFullUrl

    override val status: Status get() = data.status

    override val inlineButtonsData: ChatQuickReplyScreenData? get() = data.inlineButtonsData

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
     * Returns this same row untouched, so a request to expand or collapse leaves the inline
     * buttons' expanded state as it was.
     */
    override fun withQuickReplyFlag(isExpanded: Boolean): IncomingRow = this

    /**
     * Unlike the plain message row's Data, this one also holds welcomeMenu, whose list and items
     * may each be null, although the factory only passes a non-empty list.
     */
    data class Data(
        val time: String,
        val name: String?,
        val message: String,
        val isCurrentSearchedPosition: Boolean,
        val isDisplayedInSearchResults: Boolean,
        val iconFullUrl: String?,
        val status: Status,
        val inlineButtonsData: ChatQuickReplyScreenData?,
        val welcomeMenu: List<WelcomeMenu?>?
    )
}
