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
    private val notificationProvider: NotificationProvider,
) {
    /**
     * Reports a `ChatError` to metrics.
     *
     * The message is built from the error's `message` and optional
     * `description`, with the exception in the third argument.
     */
    fun reportError(tag: String?, error: ChatMetric.ChatError?) {
        // String?.plus turns a null message into "null". A null error logs "null", and message
        // "Timeout" with description "retry" logs "Timeout\nretry".
        metricProvider.logError(
            tag,
            error?.message + (error?.description?.let { "\n$it" } ?: ""),
            error?.throwable
        )
    }
}
