/*
 * Forms the base of every chat message row, exposing id, message text, time and two search flags.
 * Quote and attachment default to null unless a subclass overrides them.
 */
package ru.cylevik.chat.presentation.model.rows

import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData
import ru.cylevik.chat.presentation.model.ChatQuoteScreenData

sealed class MessageRow(id: String) : ChatRow(id) {

    abstract fun withSearchFlags(
        isCurrentSearchedPosition: Boolean,
        isDisplayedInSearchResults: Boolean
    ): MessageRow

    /**
     * A null message prints as the text null; for example, id r1, messageId m7 and no text give
     * r1:m7:null.
     */
    override fun toString(): String {
        return "$id:$messageId:$message"
    }

    abstract val messageId: String

    open val quote: ChatQuoteScreenData? get() = null

    abstract val message: String?

    abstract val time: String

    open val attachment: ChatAttachmentScreenData? get() = null

    abstract val isCurrentSearchedPosition: Boolean

    abstract val isDisplayedInSearchResults: Boolean

    companion object {

        // Returns a new row only when one of the search flags actually changes
        fun updateFlags(
            row: MessageRow,
            isCurrentSearchedPosition: Boolean? = null,
            isDisplayedInSearchResults: Boolean? = null
        ): MessageRow {
            // A null argument keeps the row's current value. For example, with a row at current
            // false and displayed true, passing current true yields withSearchFlags(true, true),
            // while passing current false alone returns the same instance.
            val newIsCurrentSearchedPosition =
                isCurrentSearchedPosition ?: row.isCurrentSearchedPosition
            val newIsDisplayedInSearchResults =
                isDisplayedInSearchResults ?: row.isDisplayedInSearchResults

            return if (newIsCurrentSearchedPosition != row.isCurrentSearchedPosition ||
                newIsDisplayedInSearchResults != row.isDisplayedInSearchResults
            )
                row.withSearchFlags(
                    newIsCurrentSearchedPosition,
                    newIsDisplayedInSearchResults
                )
            else row
        }
    }
}
