package ru.cylevik.chat.presentation.model

import java.util.Date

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
        val messages: Messages,
        val lastDate: Date,
        val outgoingMessages: Messages,
        val cachedFiles: List<CachedFile>,
        val unreadCount: Int = 0,
        val quickReplies: MutableList<QuickReplyRow> = mutableListOf()
)
