/*
 * Sends both metric and error events to Huawei HiAnalytics through one shared path, reportEvent,
 * which sends only while the settings report debug as enabled. The same debug flag turns on SDK
 * logging once, at construction. Each event becomes a name and a Bundle of string values holding
 * the device id, an empty clientId and the event's attributes.
 */
package ru.cylevik.metric.huawei.impl

import android.content.Context
import android.os.Bundle

import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsInstance
import com.huawei.hms.analytics.HiAnalyticsTools

import ru.cylevik.metric.core.ErrorEvent
import ru.cylevik.metric.core.MetricEvent
import ru.cylevik.metric.core.MetricReporter
import ru.cylevik.metric.core.MetricSettings
import ru.cylevik.metric.core.ReporterSendAnalyticsStrategy

class HuaweiAnalyticsReporterImpl(
    context: Context,
    private val settings: MetricSettings,
    private val strategy: ReporterSendAnalyticsStrategy,
) : MetricReporter {

    private val instance: HiAnalyticsInstance = HiAnalytics.getInstance(context)

    init {
        if (settings.isDebugEnabled) {
            HiAnalyticsTools.enableLog()
        }
    }

    override fun report(event: MetricEvent) {
        reportEvent(event)
    }

    override val sendStrategy: ReporterSendAnalyticsStrategy
        get() = strategy

    override fun reportError(event: ErrorEvent) {
        reportEvent(event)
    }

    fun reportEvent(event: MetricEvent) {
        if (settings.isDebugEnabled) {
            // The id is read before reset() runs, so the value sent is the one held before the
            // reset.
            val deviceId = settings.deviceId
            settings.reset()
            val data = buildEvent(
                event.groupName,
                event.eventName,
                mapOf("id" to deviceId, "clientId" to ""),
                event.attributes()
            )
            instance.onEvent(data.first, data.second)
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
        // Names join with no separator, so "screen" and "Open" become "screenOpen". Attribute keys
        // equal to "id" or "clientId" replace the values taken from params.
        return "$category$action" to result

    }

    companion object {}
}
