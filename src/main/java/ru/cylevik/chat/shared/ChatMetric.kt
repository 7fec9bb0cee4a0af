/*
 * Sealed set of metric events: plain events, actions with an optional message, and errors with a
 * type plus optional details. Only ChatEvent compares by value.
 */
package ru.cylevik.chat.shared

/**
 * Класс метрических событий.
 */
sealed class ChatMetric {
    data class ChatEvent(val event: ChatEventType) : ChatMetric()
    class ChatAction(val action: ChatActionType, val message: String? = null) : ChatMetric()
    class ChatError(
        val errorType: ChatErrorType,
        val message: String? = null,
        val description: String? = null,
        val throwable: Throwable? = null
    ) : ChatMetric()
}
