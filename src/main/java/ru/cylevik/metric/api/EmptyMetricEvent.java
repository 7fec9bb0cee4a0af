/*
 * Metric event built with null for both base-class constructor arguments, whose attributes()
 * returns null instead of a map.
 */
package ru.cylevik.metric.api;

import java.util.Map;

import ru.cylevik.metric.core.MetricEvent;

public final class EmptyMetricEvent extends MetricEvent {
    protected EmptyMetricEvent() {
        super(null, null);
    }

    @Override // ru.cylevik.metric.core.MetricEvent
    public final Map attributes() {
        return null;
    }
}
