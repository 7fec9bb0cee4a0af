/*
 * Metrics contract made of suspending flag and metric-value calls, event sending with or without
 * parameters, and an initialize step; every call returns nothing.
 */
package ru.zenrolio.metrics.api

interface MetricsWrapperProvider {
    suspend fun getFlag( key: String, flag: Boolean )
    suspend fun getMetricValue( key: String, flag: Boolean )
    suspend fun sendEventWithParams( eventName: String, params: Map<String, String?>, flag: Boolean )
    fun sendEvent( eventName: String )
    suspend fun initialize()
}
