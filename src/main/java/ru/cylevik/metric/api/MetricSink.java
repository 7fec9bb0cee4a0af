/*
 * Destination for metric events and separate error events; MetricReporterFactory pairs one with
 * settings.
 */
package ru.cylevik.metric.api;

import ru.cylevik.metric.core.ErrorEvent;
import ru.cylevik.metric.core.MetricEvent;

public interface MetricSink {
    void sendEvent(MetricEvent metricEvent);

    void sendError(ErrorEvent errorEvent);
}
