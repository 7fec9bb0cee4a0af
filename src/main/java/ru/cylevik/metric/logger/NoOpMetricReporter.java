/*
 * Metric reporter that drops every event and error and returns null as its send strategy; it is
 * also typed as a MetricSaver.
 */
package ru.cylevik.metric.logger;

import ru.cylevik.metric.core.ErrorEvent;
import ru.cylevik.metric.core.MetricEvent;
import ru.cylevik.metric.core.MetricReporter;
import ru.cylevik.metric.core.MetricSaver;
import ru.cylevik.metric.core.ReporterSendAnalyticsStrategy;

public final class NoOpMetricReporter implements MetricReporter, MetricSaver {

    @Override // ru.cylevik.metric.core.MetricReporter
    public final void report(MetricEvent metricEvent) {
    }

    @Override // ru.cylevik.metric.core.MetricReporter
    public final ReporterSendAnalyticsStrategy getSendStrategy() {
        return null;
    }

    @Override // ru.cylevik.metric.core.MetricReporter
    public final void reportError(ErrorEvent event) {
    }
}
