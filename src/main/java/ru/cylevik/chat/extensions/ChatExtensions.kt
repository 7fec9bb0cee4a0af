/*
 * Helpers that find a chat row by id in a mutable row list and then replace or remove that row in
 * place. doForMessage and forRowWithId locate only the first matching row. updateOutgoingRow and
 * updateIncomingRow rebuild that row with new status or attachment data and write it back at the
 * same index, and removeById deletes it. When no row matches, each helper leaves the list
 * unchanged.
 */
package ru.cylevik.chat.extensions

import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData
import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.IncomingAttachmentRow
import ru.cylevik.chat.presentation.model.rows.OutgoingRow

internal fun ArrayList<ChatRow>.updateOutgoingRow(
    id: String,
    status: OutgoingRow.Status,
    statusId: String? = null,
    messageId: String? = null,
    attachmentSize: Long? = null,
    attachmentName: String? = null,
    isResendError: Boolean? = null
): OutgoingRow? {
    var possiblyUpdatedRow: OutgoingRow? = null
    doForMessage(id) { chats, i, message ->
        (message as? OutgoingRow)?.let { item ->
            if (item.status != OutgoingRow.Status.READ && (item.status != OutgoingRow.Status.DELIVERED || status == OutgoingRow.Status.READ)) {
                // A READ row is never updated, and a DELIVERED row is updated only when the new
                // status is READ; for example, a DELIVERED row given DELIVERED again is skipped
                // and null is returned.
                val updatedRow = item.update(
                    status,
                    messageId,
                    attachmentSize,
                    statusId,
                    attachmentName,
                    isResendError
                )
                chats[i] = updatedRow
                possiblyUpdatedRow = updatedRow
            }
        }
    }
    // Null when no row matched, the row is not an OutgoingRow, or the status rule skipped it.
    return possiblyUpdatedRow
}

/**
 * Calls operation with the index of the first row whose id matches; with no match it is not called.
 */
internal fun ArrayList<ChatRow>.forRowWithId(id: String, operation: ArrayList<ChatRow>.(Int) -> Unit) {
    val index = indexOfFirst { it.id == id }
    if (index >= 0) operation(index)
}

internal fun String.removeById(list: ArrayList<ChatRow>) {
    list.doForMessage(this) { chats, i, _ ->
        chats.removeAt(i)
    }
}

/**
 * operation gets the list itself, the index and the row, so it can replace or remove that element;
 * without a match it is not called.
 */
internal fun ArrayList<ChatRow>.doForMessage(id: String, operation: (MutableList<ChatRow>, Int, ChatRow) -> Unit) {
    val index = this.indexOfFirst { elem ->
        elem.id == id
    }

    if (index >= 0) {
        val row = this[index]
        operation(this, index, row)
    }
}

internal fun ArrayList<ChatRow>.updateIncomingRow(id: String, attachment: ChatAttachmentScreenData?) {
    val list = this
    if (attachment == null) return

    var possiblyUpdatedRow: IncomingAttachmentRow? = null

    list.doForMessage(id) { chats, i, message ->
        (message as? IncomingAttachmentRow)?.let {
            // Only result, status and url are taken from the new attachment. A row without an
            // attachment keeps a null attachment.
            val updatedRow = it.copyWith(
                it, it.data.copy(
                    attachment = it.data.attachment?.copy(
                        result = attachment.result,
                        status = attachment.status,
                        url = attachment.url
                    )
                )
            )
            chats[i] = updatedRow
            possiblyUpdatedRow = updatedRow
            val incomingData = updatedRow.data
            logDebug("updated incoming item: ${incomingData.message} with status ${incomingData.status} at id ${updatedRow.id}")
        }
    }
}
