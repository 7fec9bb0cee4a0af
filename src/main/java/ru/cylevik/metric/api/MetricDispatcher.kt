package ru.cylevik.metric.api

import ru.cylevik.metric.core.ErrorEvent
import ru.cylevik.metric.core.MetricEvent

/**
 * Reporters are always read through metricSender.reportersList.
 */
class MetricDispatcher(
    val metricSender: MetricSender,
    reportersList: ReportersList
) : MetricSink {

    override fun sendEvent(event: MetricEvent) {
        // AttributedEvent instances pass only to reporters whose strategy sends attributed
        // events. All other events pass only to reporters that send plain events.
        metricSender.reportersList.reporters
            .filter { reporter ->
                if (event is AttributedEvent) {
                    reporter.sendStrategy.sendsAttributedEvents()
                } else {
                    reporter.sendStrategy.sendsPlainEvents()
                }
            }
            .forEach { reporter ->
                reporter.report(event)
            }
    }

    override fun sendError(event: ErrorEvent) {
        // Errors skip the strategy filter and reach every reporter in list order.
        metricSender.reportersList.reporters.forEach { reporter ->
            reporter.reportError(event)
        }
    }
}
