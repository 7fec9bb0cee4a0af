/*
 * Predicate matching a chat row whose id equals the stored uuid.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow

class HasUuid(private val uuid: String): (ChatRow) -> Boolean {
    override fun invoke(row: ChatRow): Boolean = row.id == uuid
}
