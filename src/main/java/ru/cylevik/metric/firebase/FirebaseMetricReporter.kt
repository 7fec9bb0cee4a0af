/*
 * Sends metric and error events to Firebase Analytics, but only while the settings report
 * analytics as enabled. Both paths flatten an event through buildEvent into a name and a Bundle of
 * string values, then pass them to logEvent. Regular events carry the device id captured at
 * construction, an empty clientId and the event's attributes, and they reset the settings before
 * the bundle is built. Error events go out with an empty bundle.
 */
package ru.cylevik.metric.firebase

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import ru.cylevik.metric.core.ErrorEvent
import ru.cylevik.metric.core.MetricEvent
import ru.cylevik.metric.core.MetricReporter
import ru.cylevik.metric.core.MetricSettings
import ru.cylevik.metric.core.ReporterSendAnalyticsStrategy

class FirebaseMetricReporter(
    context: Context,
    private val settings: MetricSettings,
    private val strategy: ReporterSendAnalyticsStrategy
) : MetricReporter {
    private val analytics = FirebaseAnalytics.getInstance(context)
    /**
     * The id is read once here, so the value sent stays the one held when the reporter was built,
     * even after later reset() calls.
     */
    private val userId: String = settings.deviceId

    override fun report(event: MetricEvent) {
        if (settings.isAnalyticsEnabled) {
            settings.reset()
            val eventData = buildEvent(
                event.groupName,
                event.eventName,
                mapOf("id" to userId, "clientId" to ""),
                event.attributes()
            )
            analytics.logEvent(
                eventData.first,
                eventData.second
            )
        }
    }

    override val sendStrategy: ReporterSendAnalyticsStrategy
        get() = strategy

    override fun reportError(event: ErrorEvent) {
        if (settings.isAnalyticsEnabled) {
            // Error events are logged by name only, with an empty bundle
            val eventData = buildEvent(
                event.groupName,
                event.eventName,
                emptyMap(),
                emptyMap()
            )
            analytics.logEvent(
                eventData.first,
                eventData.second
            )
        }
    }

    private fun buildEvent(
        category: String,
        action: String,
        params: Map<String, String>,
        attributes: Map<String, Any>
    ): Pair<String, Bundle> {
        val result = Bundle()
        for (item in params) {
            result.putString(item.key, item.value)
        }

        for (item in attributes) {
            result.putString(item.key, item.value.toString())
        }
        // Group and event names are joined with no separator, so "screen" and "Open" give
        // "screenOpen". Attributes are written after params, so an attribute keyed "id" replaces
        // the device id.
        return "$category$action" to result
    }
}
