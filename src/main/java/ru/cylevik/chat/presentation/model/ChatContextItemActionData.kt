/*
 * Actions a chat context-menu item can trigger.
 */
package ru.cylevik.chat.presentation.model

enum class ChatContextItemActionData {
    REPEAT,
    REMOVE,
    REPLY,
    SHARE,
    COPY,
}
