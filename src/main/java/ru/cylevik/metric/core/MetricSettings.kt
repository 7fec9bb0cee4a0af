/*
 * Supplies flags, group names and a device id; MetricProviderImpl takes each event's group name
 * from these properties.
 */
package ru.cylevik.metric.core

interface MetricSettings {

    val isDebugEnabled: Boolean

    val isAnalyticsEnabled: Boolean

    val actionGroup: String

    val eventGroup: String

    val errorGroup: String

    val exceptionGroup: String

    val requestGroup: String

    val deviceId: String

    fun reset()
}
