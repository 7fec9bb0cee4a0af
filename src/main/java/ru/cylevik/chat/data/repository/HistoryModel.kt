/*
 * Chat history as ChatItem entries, with quick replies, a nullable hideKeyboard flag and an
 * optional widget.
 */
package ru.cylevik.chat.data.repository

import ru.cylevik.chat.data.model.widget.ChatWidgetData

data class HistoryModel(
    val messages: List<ChatItem>,
    val quickReplies: List<ChatQuickAction>,
    val hideKeyboard: Boolean?,
    val widget: ChatWidgetData?
)
