/*
 * Chat history as MessageData entries, with quick replies, a nullable hideKeyboard flag and an
 * optional widget.
 */
package ru.cylevik.chat.data.repository

import ru.cylevik.chat.data.model.MessageData

import ru.cylevik.chat.data.model.widget.ChatWidgetData

data class HistoryData(
    val messages: List<MessageData>,
    val quickReplies: List<ChatQuickAction>,
    val hideKeyboard: Boolean?,
    val widget: ChatWidgetData?
)
