/*
 * Pairs a ViewModel's messages with its focused search-result position, which may be null.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.ViewModel
import ru.cylevik.chat.presentation.model.rows.ChatRow

private val messagesAndFocusedPosition: ViewModel.() -> Pair<List<ChatRow>, Int?> =
    {
        messages to focusedSearchedMessagePosition
    }
