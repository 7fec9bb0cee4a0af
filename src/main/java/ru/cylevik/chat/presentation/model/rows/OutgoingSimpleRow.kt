/*
 * An outgoing plain-text chat row whose payload lives in a nested Data value, and whose overridden
 * properties all read straight from that Data. Both withSearchFlags and update return a new copy
 * rather than changing this row, so a caller must replace the row it holds with the returned one.
 */
package ru.cylevik.chat.presentation.model.rows

data class OutgoingSimpleRow(
    override val id: String,
    override val messageId: String,
    val data: Data
) : OutgoingRow(id) {
    data class Data(
        val time: String,
        val message: String,
        val status: Status,
        val isCurrentSearchedPosition: Boolean,
        val isDisplayedInSearchResults: Boolean
    )

    override fun withSearchFlags(isCurrentSearchedPosition: Boolean, isDisplayedInSearchResults: Boolean): MessageRow =
        copy(data = data.copy(
            isCurrentSearchedPosition = isCurrentSearchedPosition,
            isDisplayedInSearchResults = isDisplayedInSearchResults
        ))

    override val message: String get() = data.message

    override val time: String get() = data.time

    override val isCurrentSearchedPosition: Boolean get() = data.isCurrentSearchedPosition

    override val isDisplayedInSearchResults: Boolean get() = data.isDisplayedInSearchResults

    /**
     * Only status and a non-null messageId are used here. Text, size, errorMessage and isUploading
     * have no effect, and errorText stays null for this row type.
     */
    override fun update(
        status: Status,
        text: String?,
        size: Long?,
        messageId: String?,
        errorMessage: String?,
        isUploading: Boolean?,
    ): OutgoingRow {
        // A null messageId keeps the current one. For example, update(status, messageId = null)
        // changes only the status.
        return copy(
            data = data.copy(status = status),
            messageId = messageId ?: this.messageId
        )
    }

    override val errorText: String? get() = null

    override val status: Status get() = data.status
}
