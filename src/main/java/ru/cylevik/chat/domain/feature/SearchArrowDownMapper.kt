/*
 * Builds a down-arrow search effect from the matched rows, passing the row count twice.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.utils.SearchStatus
import ru.cylevik.chat.utils.SearchType

object SearchArrowDownMapper: (List<ChatRow>) -> ChatEffect.SearchArrowChange {
    override fun invoke(it: List<ChatRow>): ChatEffect.SearchArrowChange {
        // Zero or one row gives INACTIVE; for example, 3 rows give DOWN, ACTIVE, 3, 3.
        if (it.size <= 1) return ChatEffect.SearchArrowChange(SearchType.DOWN, SearchStatus.INACTIVE, it.size, it.size)
        return ChatEffect.SearchArrowChange(SearchType.DOWN, SearchStatus.ACTIVE, it.size, it.size)
    }

}
