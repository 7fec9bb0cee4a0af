package ru.cylevik.chat.data.model

/**
 * Класс, представляющий собой виджет, в который содержит в себе заголовок и список внутренних элементов.
 */
class ChatWidget(val title: String?, val items: MutableList<ChatWidgetItem>?)
