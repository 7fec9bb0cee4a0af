package ru.cylevik.chat.shared

/**
 * Carried by ChatMetric.ChatError, with an optional message, description and throwable.
 */
enum class ChatErrorType {
    CHAT_SOCKET_ERROR_MESSAGE,
    CHAT_SOCKET_OPEN_ERROR,
    CHAT_INIT_FAILED,
    CHAT_UPLOAD_ERROR,
    CONNECTIVITY_ERROR,
    CHAT_HISTORY_ERROR,
    CHAT_DOWNLOAD_ERROR,
    CHAT_CONNECT_EXCEPTION,
    CHAT_GET_ALBUMS_ERROR,
    // Reported to the host (ChatMediator maps each to its own analytics name).
    CHAT_ERROR,
    DEEPLINK_REQUIRED,
    LOGOUT,
    NOT_CONNECTED,
    SEND_MESSAGE_FAILED,
    SOCKET_CLOSED_BY_SERVER,
    TOKEN_EXPIRED,
}
