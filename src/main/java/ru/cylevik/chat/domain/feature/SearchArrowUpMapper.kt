/*
 * Builds an up-arrow search effect that is always INACTIVE whatever the row count; for example, 5
 * rows give UP, INACTIVE, 5, 5.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.utils.SearchStatus
import ru.cylevik.chat.utils.SearchType

object SearchArrowUpMapper: (List<ChatRow>) -> ChatEffect.SearchArrowChange {
    override fun invoke(it: List<ChatRow>): ChatEffect.SearchArrowChange {
        return ChatEffect.SearchArrowChange(SearchType.UP, SearchStatus.INACTIVE, it.size, it.size)
    }
}
