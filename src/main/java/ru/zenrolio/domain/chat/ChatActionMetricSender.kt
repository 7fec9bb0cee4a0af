package ru.zenrolio.domain.chat

import ru.zenrolio.notification.api.NotificationProvider
import ru.zenrolio.resources.ResourcesProvider
import ru.cylevik.chat.shared.ChatMetric
import ru.cylevik.metric.api.MetricProvider

/**
 * Sends chat error reports to the metric provider.
 */
class ChatActionMetricSender(
    private val metricProvider: MetricProvider,
    private val resourcesProvider: ResourcesProvider,
    internal val notificationProvider: NotificationProvider,
) {
    /**
     * Reports a `ChatError` to metrics.
     *
     * The message is built from the error's `message` and optional
     * `description`, with the exception in the third argument.
     */
    fun reportError(message: String, chatMetric: ChatMetric.ChatError?) {
        // String?.plus turns a null message into "null". A null error logs "null", and message
        // "Timeout" with description "retry" logs "Timeout\nretry".
        metricProvider.logError(
            message,
            chatMetric?.message + (chatMetric?.description?.let { "\n$it" } ?: ""),
            chatMetric?.throwable
        )
    }

    fun logNamedEvent(eventName: String) = metricProvider.logNamedEvent(eventName)

    fun logSessionAction(actionName: String) = metricProvider.logSessionAction(actionName)
}
