/*
 * Formats a log line for an updated outgoing row that reports its message, status and id.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.OutgoingRow

object ReducerUpdateLog: (OutgoingRow) -> String {
    override fun invoke(row: OutgoingRow): String = "REDUCER: updated item: ${row.message} with status ${row.status} at id ${row.id}"
}
