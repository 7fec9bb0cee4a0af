/*
 * Fifteen kinds a chat message or event can have, including UNKNOWN; MessageChatItem stores one as
 * its type.
 */
package ru.cylevik.chat.data.repository

enum class ChatMessageType {
    THREAD_OPENED,
    THREAD_CLOSED,
    SURVEY,
    SCHEDULE,
    MESSAGE,
    WELCOME,
    WELCOME_MENU,
    OPERATOR_JOINED,
    OPERATOR_LEFT,
    SCENARIO,
    OPERATOR_LOOKUP_STARTED,
    MESSAGES_READ,
    TYPING,
    UNREAD_MESSAGE_NOTIFICATION,
    UNKNOWN
}
