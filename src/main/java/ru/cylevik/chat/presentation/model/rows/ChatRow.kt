package ru.cylevik.chat.presentation.model.rows

/**
 * Base class of the chat list rows.
 *
 * Each row represents a single visual item of the chat list.
 */
public open class ChatRow( open val id: String )
