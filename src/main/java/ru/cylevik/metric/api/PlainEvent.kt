/*
 * Event with only a group and a name; it inherits the empty attribute map from MetricEvent.
 */
package ru.cylevik.metric.api

import ru.cylevik.metric.core.MetricEvent

internal class PlainEvent(
    groupName: String,
    eventName: String
) : MetricEvent(groupName, eventName)
