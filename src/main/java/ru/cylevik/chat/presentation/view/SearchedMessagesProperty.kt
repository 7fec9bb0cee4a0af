/*
 * Reads searchedMessages from a ViewModel as a receiver-style getter function.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.ViewModel
import ru.cylevik.chat.presentation.model.rows.ChatRow

private val searchedMessagesProperty: ViewModel.() -> List<ChatRow> = ViewModel::searchedMessages
