/*
 * MetricReporter that sends nothing anywhere and only writes events to Timber under the "Metric"
 * tag, with ordinary events at debug level and errors at error level.
 */
package ru.zenrolio.metric

import ru.cylevik.metric.core.ErrorEvent
import ru.cylevik.metric.core.MetricEvent
import ru.cylevik.metric.core.MetricReporter
import ru.cylevik.metric.core.ReporterSendAnalyticsStrategy
import timber.log.Timber

class LoggerMetricReporter : MetricReporter {

    override fun report(event: MetricEvent) {
        Timber.tag("Metric").d("Report - $event")
    }

    override fun reportError(event: ErrorEvent) {
        Timber.tag("Metric").e("Report error - $event")
    }

    /**
     * Returns the send-all strategy on every read, with no configuration behind it.
     */
    override val sendStrategy: ReporterSendAnalyticsStrategy
        get() = ReporterSendAnalyticsStrategy.SendAllAnalyticsStrategy

    companion object
}
