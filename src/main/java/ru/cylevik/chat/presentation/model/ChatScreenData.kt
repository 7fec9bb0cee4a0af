package ru.cylevik.chat.presentation.model

import java.util.Date
import ru.cylevik.chat.data.repository.ChatCachedFile
import ru.cylevik.chat.presentation.model.rows.ChatRow

/**
 * Данные общего состояние экрана чата
 *
 * @param messages Коллекция всех сообщений чата
 * @param lastDate Дата последнего действия в чате
 * @param outgoingMessages Исходящие сообщения чата
 * @param cachedFiles Закешированные файлы в базе чата
 * @param unreadCount счетчик непрочитанных сообщений
 * @param quickReplies быстрые кнопки ответов
 */
data class ChatScreenData(
        val messages: List<ChatRow>,
        val lastDate: Date,
        val outgoingMessages: List<ChatRow>,
        val cachedFiles: List<ChatCachedFile>,
        val unreadCount: Int = 0,
        val quickReplies: MutableList<QuickReplyRow> = mutableListOf()
)
