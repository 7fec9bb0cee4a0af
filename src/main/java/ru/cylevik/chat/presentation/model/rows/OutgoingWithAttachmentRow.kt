/*
 * An outgoing chat row that can carry an attachment and a quote, with all data held in a nested
 * Data value. update works out a new attachment status from upload progress, error and result,
 * then returns a copy carrying that status. withSearchFlags also returns a copy, so callers must
 * swap in the returned row.
 */
package ru.cylevik.chat.presentation.model.rows

import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData
import ru.cylevik.chat.presentation.model.ChatQuoteScreenData

data class OutgoingWithAttachmentRow(
    override val id: String,
    override val messageId: String,
    val data: Data
) : OutgoingRow(id) {
    data class Data(
        val time: String,
        val message: String?,
        val status: Status,
        val isCurrentSearchedPosition: Boolean,
        val isDisplayedInSearchResults: Boolean,
        val attachment: ChatAttachmentScreenData?,
        val quote: ChatQuoteScreenData?
    )

    override fun withSearchFlags(isCurrentSearchedPosition: Boolean, isDisplayedInSearchResults: Boolean): MessageRow =
        copy(data = data.copy(
            isCurrentSearchedPosition = isCurrentSearchedPosition,
            isDisplayedInSearchResults = isDisplayedInSearchResults
        ))

    override val attachment: ChatAttachmentScreenData? get() = data.attachment

    override val message: String? get() = data.message

    override val time: String get() = data.time

    override val quote: ChatQuoteScreenData? get() = data.quote

    override val isCurrentSearchedPosition: Boolean get() = data.isCurrentSearchedPosition

    override val isDisplayedInSearchResults: Boolean get() = data.isDisplayedInSearchResults

    override fun update(
        status: Status,
        result: String?,
        size: Long?,
        messageId: String?,
        errorMessage: String?,
        isUploading: Boolean?
    ): OutgoingRow {
        val attachment = data.attachment
        // The branches are checked in order and the first match wins. With isUploading true the
        // status is UPLOADING even if an error is given. With an UPLOADING attachment and result
        // "x" it becomes UPLOADING_DONE. With result "x" and any other prior status it becomes
        // NOT_DOWNLOADED. With nothing set it keeps the old status.
        val attachmentStatus = when {
            isUploading == true -> ChatAttachmentScreenData.Status.UPLOADING
            errorMessage != null -> ChatAttachmentScreenData.Status.UPLOADING_ERROR
            attachment?.status == ChatAttachmentScreenData.Status.UPLOADING &&
                    !result.isNullOrEmpty() -> ChatAttachmentScreenData.Status.UPLOADING_DONE
            !result.isNullOrEmpty() -> ChatAttachmentScreenData.Status.NOT_DOWNLOADED
            else -> attachment?.status
        }
        // The attachment is rebuilt only if it exists, so with a null attachment the computed
        // status is dropped. A null result or size keeps the old value, but errorMessage is always
        // replaced, so a null one clears a previous error.
        return copy(
            data = data.copy(
                status = status,
                attachment = attachment?.copy(
                    result = result ?: attachment.result,
                    size = size ?: attachment.size,
                    status = attachmentStatus,
                    errorMessage = errorMessage
                )
            ),
            messageId = messageId ?: this.messageId
        )
    }

    /**
     * The row's error text is the attachment's upload error, or null when there is no attachment.
     */
    override val errorText: String? get() = data.attachment?.errorMessage

    override val status: Status get() = data.status
}
