/*
 * Metric event with null base-class arguments whose attributes carry only its own event name.
 */
package ru.cylevik.metric.api;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import ru.cylevik.metric.core.MetricEvent;

public final class NamedMetricEvent extends MetricEvent {
    protected NamedMetricEvent() {
        super(null, null);
    }

    @Override // ru.cylevik.metric.core.MetricEvent
    public final Map attributes() {
        // Yields a one-entry map, for example {"eventName" to "open"} when getEventName() returns
        // "open".
        return MapsKt.plus(MapsKt.emptyMap(), MapsKt.mapOf(new Pair<>("eventName", getEventName())));
    }
}
