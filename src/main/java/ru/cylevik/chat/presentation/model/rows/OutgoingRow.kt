/*
 * Defines rows for sent messages, each with a delivery status and error text, both changed through
 * update, which returns an OutgoingRow.
 */
package ru.cylevik.chat.presentation.model.rows

sealed class OutgoingRow(id: String) : MessageRow(id) {

    abstract val errorText: String?

    abstract val status: Status

    enum class Status {
        SEND,
        DELIVERED,
        READ,
        ERROR,
        READY_TO_SEND
    }

    abstract fun update(
        status: Status,
        result: String? = null,
        size: Long? = null,
        messageId: String? = null,
        errorMessage: String? = null,
        isUploading: Boolean? = null
    ): OutgoingRow

    companion object {
        /**
         * Passes only the status, leaving every other update argument at its null default.
         */
        fun withStatus(row: OutgoingRow, status: Status): OutgoingRow =
            row.update(status = status)
    }
}
