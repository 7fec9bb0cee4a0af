/*
 * Event for a network request that exposes the status code, the duration and optional query
 * parameters as attributes.
 */
package ru.cylevik.metric.api

import ru.cylevik.metric.core.MetricEvent

internal class NetworkRequestEvent(
        groupName: String,
        eventName: String,
        private val code: Int,
        private val duration: Long,
        private val queryParams: LinkedHashMap<String, Any>?
    ) : MetricEvent(groupName, eventName) {

    override fun attributes(): Map<String, Any> {
        return mapOf<String, Any>() + hashMapOf<String, Any>(
            "code" to code,
            "duration" to duration
        ).also {
            // The map is stored as its toString() text; when it is null, only code and duration
            // remain.
            queryParams?.let { params -> it["queryParams"] = params.toString() }
        }
    }
}
