package ru.zenrolio.metrics.api

/**
 * Every method except sendEvent suspends, so callers need a coroutine for those.
 */
interface MetricsWrapperProvider {
    suspend fun getFlag( key: String, flag: Boolean ): Boolean
    suspend fun getMetricValue( key: String, flag: Boolean ): MetricValue?
    suspend fun sendEventWithParams( eventName: String, params: MutableMap<String, String?>, flag: Boolean )
    fun sendEvent( eventName: String )
    suspend fun initialize()
}
