/*
 * Predicate that is true when a row's id equals the given uuid string.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow

class HasSameUuid(private val uuid: String):
    (ChatRow) -> Boolean {
    override fun invoke(row: ChatRow): Boolean = row.id == uuid
}
