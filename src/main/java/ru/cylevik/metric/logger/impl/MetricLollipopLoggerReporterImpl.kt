/*
 * A MetricReporter that only writes to the log through Timber under one tag, with events at debug
 * level and errors at error level. settings.isDebugEnabled is checked on every call rather than
 * once at construction, and with it off both methods do nothing.
 */
package ru.cylevik.metric.logger.impl

import ru.cylevik.metric.core.ErrorEvent
import ru.cylevik.metric.core.MetricEvent
import ru.cylevik.metric.core.MetricReporter
import ru.cylevik.metric.core.MetricSettings
import ru.cylevik.metric.core.ReporterSendAnalyticsStrategy
import timber.log.Timber

/**
 * Writes every event and error to the log (Timber), under the metrics logger tag, while debugging
 * is on in the settings.
 */
class MetricLollipopLoggerReporterImpl(
    private val settings: MetricSettings,
    override val sendStrategy: ReporterSendAnalyticsStrategy
) : MetricReporter {

    override fun report(event: MetricEvent) {
        if (settings.isDebugEnabled) {
            Timber.tag(TAG).d(event.toString())
        }
    }

    override fun reportError(event: ErrorEvent) {
        if (settings.isDebugEnabled) {
            // The throwable goes in as its own argument so Timber logs its stack trace together
            // with the event text.
            Timber.tag(TAG).e(event.throwable, event.toString())
        }
    }

    private companion object {
        const val TAG = "metrics_logger"
    }
}
