/*
 * Internal enum of twelve constants; each ordinal follows this declaration order, so inserting a
 * constant shifts every later ordinal.
 */
package ru.cylevik.chat.domain

internal enum class CorrelationId {
    GET_MESSAGES,
    SURVEY_MESSAGE,
    INIT_CHAT,
    CLIENT_INFO,
    UPDATE_STATUSES,
    TYPING,
    WELCOME,
    WELCOME_MENU,
    SEND_ANSWER,
    CLIENT_LOGOUT,
    GET_NEW_MESSAGES,
    CHAT_WINDOW
}
