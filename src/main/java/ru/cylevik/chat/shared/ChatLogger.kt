package ru.cylevik.chat.shared

/**
 * Metrics, chat errors and HTTP traffic arrive through separate methods, each with its own event
 * type.
 */
interface ChatLogger {

    /**
     * Метод принимает метрическое событие.
     */
    fun onLogEvent(event: LogEvent)

    /**
     * Метод принимает событие с ошибкой связанной с чатом.
     */
    fun onLogErrorEvent(error: LogErrorEvent)

    /**
     * Логирует HTTP запросы и ответы
     */
    fun onHttpLogEvent(event: HttpLogEvent)
}
