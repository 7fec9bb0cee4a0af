/*
 * Event that carries a caller-supplied attribute map; a dispatcher routes it only to reporters
 * whose strategy accepts attributed events.
 */
package ru.cylevik.metric.api

import ru.cylevik.metric.core.MetricEvent

internal class AttributedEvent(
        groupName: String,
        eventName: String,
        private val attributeMap: LinkedHashMap<String, Any>
    ) : MetricEvent(groupName, eventName) {

    override fun attributes(): Map<String, Any> {
        // Adding the map to an empty map yields a new map in insertion order, detached from later
        // edits to attributeMap.
        return mapOf<String, Any>() + attributeMap
    }
}
