package ru.zenrolio.metrics.impl.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.metrics.impl.MetricParamsRepository
import ru.cylevik.metric.api.MetricProvider

internal class MetricsWrapperProviderImpl(
    private val metricProvider: MetricProvider,
    private val metricParamsRepository: MetricParamsRepository
) : MetricsWrapperProvider {

    override suspend fun initialize() {
        metricParamsRepository.loadParams()
    }

    override suspend fun getMetricValue(name: String, withScoreMethod: Boolean) {
        sendActionEvent(name, emptyMap(), withScoreMethod)
    }

    // Fire-and-forget variant for callers outside a coroutine
    override fun sendEventNonSuspend(eventName: String) {
        val data = emptyMap<String, String>()
        // Returns before the event is sent, and the send runs on the IO dispatcher.
        MainScope().launch(Dispatchers.IO) {
            sendEvent(eventName, data, false)
        }
    }

    override suspend fun getFlag(flag: String, withScoreMethod: Boolean) {
        sendEvent(flag, emptyMap(), withScoreMethod)
    }

    override suspend fun sendEvent(
        eventName: String,
        params: Map<String, String>?,
        withScoreMethod: Boolean
    ) {
        val defaultMetricParams = getDefaultParams()
        val methodValue = getScoringMethod(withScoreMethod)
        // Later maps win on duplicate keys, so caller params override the defaults and "method".
        // For example, params with app_type=x send x instead of android. Null params add nothing.
        metricProvider.logEventWithAttributes(eventName, defaultMetricParams + methodValue + (params ?: emptyMap()))
    }

    private suspend fun getDefaultParams(): Map<String, Any?> {
        // Entries are evaluated in the order listed, so saveParams() runs before clearParams().
        val params = mapOf(
            APP_TYPE to APP_TYPE_VALUE,
            RBS_STATUS to metricParamsRepository.saveParams(),
            CURRENT_LIMIT to metricParamsRepository.clearParams(),
        )
        return params
    }

    private suspend fun getScoringMethod(withScoreMethod : Boolean) : Map<String, Any?> {
        // When false, no "method" key is sent at all, not even a null value.
        val methodName = if (withScoreMethod) metricParamsRepository.getSessionId() else return emptyMap()
        return mapOf(METHOD to methodName)
    }

    companion object {
        const val APP_TYPE = "app_type"
        const val RBS_STATUS = "RBS_status"
        const val APP_TYPE_VALUE = "android"
        const val CURRENT_LIMIT = "current_limit"
        const val METHOD = "method"
    }

    private suspend fun sendActionEvent(
        actionName: String,
        params: Map<String, String>?,
        withScoreMethod: Boolean
    ) {
        val defaultMetricParams = getDefaultParams()
        val methodValue = getScoringMethod(withScoreMethod)
        // Same merge order as sendEvent, but reported through logAction.
        metricProvider.logAction(actionName, defaultMetricParams + methodValue + (params ?: emptyMap()))
    }
}
