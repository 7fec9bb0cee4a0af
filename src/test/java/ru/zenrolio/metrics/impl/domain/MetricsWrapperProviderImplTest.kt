/*
 * Sends one event through MetricsWrapperProviderImpl into a real provider built by
 * MetricProviderFactory with one recording reporter. It checks the event's group and name. It also
 * checks that the attributes merge the params from MetricParamsRepository with the caller's own,
 * without null values.
 */
package ru.zenrolio.metrics.impl.domain

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.zenrolio.metrics.impl.MetricParamsRepository
import ru.cylevik.metric.api.MetricProviderFactory
import ru.cylevik.metric.api.ReportersList
import ru.cylevik.metric.core.ErrorEvent
import ru.cylevik.metric.core.MetricEvent
import ru.cylevik.metric.core.MetricReporter
import ru.cylevik.metric.core.MetricSettings
import ru.cylevik.metric.core.ReporterSendAnalyticsStrategy

/** Wrapper params → metric provider → the reporters that take attributed events. */
class MetricsWrapperProviderImplTest {

    private val reported = mutableListOf<MetricEvent>()

    /**
     * SendAllAnalyticsStrategy lets the reporter receive every event, and each one is kept in
     * reported.
     */
    private val reporter = object : MetricReporter {
        override val sendStrategy = ReporterSendAnalyticsStrategy.SendAllAnalyticsStrategy
        override fun report(event: MetricEvent) { reported += event }
        override fun reportError(event: ErrorEvent) {}
    }

    /**
     * Debug and analytics are both on. eventGroup "event_" is the group the event is expected to
     * carry.
     */
    private val settings = object : MetricSettings {
        override val isDebugEnabled = true
        override val isAnalyticsEnabled = true
        override val actionGroup = "action_"
        override val eventGroup = "event_"
        override val errorGroup = "error_"
        override val exceptionGroup = "exception_"
        override val requestGroup = "request_"
        override val deviceId = "device"
        override fun reset() {}
    }

    /**
     * Fixed answers for the app-wide params; the phone is not expected among the attributes.
     */
    private val params = object : MetricParamsRepository {
        override suspend fun getUserPhone() = "79990000001"
        override suspend fun getRbsStatus() = "approved"
        override suspend fun getCurrentLimit() = "30000.0"
        override suspend fun getScoringMethod() = "esia"
    }

    @Test
    fun eventCarriesTheAppParamsAndTheCallersOwn() {
        val wrapper = MetricsWrapperProviderImpl(MetricProviderFactory.create(settings, ReportersList(listOf(reporter))), params)
        // The "empty" entry has a null value and must not appear in the attributes.
        runBlocking { wrapper.sendEventWithParams("pay_clicked", mutableMapOf("sum" to "100", "empty" to null), true) }
        // single fails if the call reported no event or more than one.
        val event = reported.single()
        assertEquals("event_" to "pay_clicked", event.groupName to event.eventName)
        assertEquals(
            mapOf("app_type" to "android", "RBS_status" to "approved", "current_limit" to "30000.0", "method" to "esia", "sum" to "100"),
            event.attributes()
        )
    }
}
