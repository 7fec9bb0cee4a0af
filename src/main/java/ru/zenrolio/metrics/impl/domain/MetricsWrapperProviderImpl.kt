/*
 * Sends metric events and actions to MetricProvider, each carrying default attributes read from
 * MetricParamsRepository. Every report gathers app type, RBS status and current limit, adds the
 * scoring method only when the boolean flag is true, then layers the caller's non-null params on
 * top. getMetricValue goes to logAction; getFlag, sendEvent and sendEventWithParams go to
 * logEventWithAttributes.
 */
package ru.zenrolio.metrics.impl.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.metrics.impl.MetricParamsRepository
import ru.cylevik.metric.api.MetricProvider

class MetricsWrapperProviderImpl(
    private val metricProvider: MetricProvider,
    private val metricParamsRepository: MetricParamsRepository
) : MetricsWrapperProvider {

    override suspend fun initialize() {
        metricParamsRepository.getUserPhone()
    }

    /**
     * Returns nothing: it sends key through logAction with no caller params.
     */
    override suspend fun getMetricValue(key: String, flag: Boolean) {
        sendActionEvent(key, emptyMap(), flag)
    }

    // Fire-and-forget variant for callers outside a coroutine
    override fun sendEvent(eventName: String) {
        val data = mutableMapOf<String, String?>()
        // Each call builds a new MainScope, so the job is tied to no lifecycle and the caller
        // cannot await or cancel it.
        MainScope().launch(Dispatchers.IO) {
            sendEventWithParams(eventName, data, false)
        }
    }

    override suspend fun getFlag(key: String, flag: Boolean) {
        sendEventWithParams(key, mutableMapOf(), flag)
    }

    override suspend fun sendEventWithParams(
        eventName: String,
        params: Map<String, String?>,
        flag: Boolean
    ) {
        val withScoreMethod = flag
        val defaultMetricParams = getDefaultParams()
        val methodValue = getScoringMethod(withScoreMethod)
        // Caller params are put after the defaults, so a caller key equal to a default key
        // replaces it, e.g. params {"method" to "x"} overrides the repository's scoring method.
        metricProvider.logEventWithAttributes(eventName, attributesOf(defaultMetricParams + methodValue, params))
    }

    // A parameter without a value can't be reported, so it is left out.
    private fun attributesOf(defaults: Map<String, Any>, params: Map<String, String?>?) =
        LinkedHashMap(defaults).apply { params?.forEach { (key, value) -> if (value != null) put(key, value) } }

    private suspend fun getDefaultParams(): Map<String, Any> {
        // Entries are evaluated in the order listed, so getRbsStatus() runs before getCurrentLimit().
        val params = mapOf(
            APP_TYPE to APP_TYPE_VALUE,
            RBS_STATUS to metricParamsRepository.getRbsStatus(),
            CURRENT_LIMIT to metricParamsRepository.getCurrentLimit(),
        )
        return params
    }

    private suspend fun getScoringMethod(withScoreMethod : Boolean) : Map<String, Any> {
        // With the flag false it returns before touching the repository, so the scoring method is
        // queried only for flagged reports.
        val methodName = if (withScoreMethod) metricParamsRepository.getScoringMethod() else return emptyMap()
        return mapOf(METHOD to methodName)
    }

    companion object {
        const val APP_TYPE = "app_type"
        const val RBS_STATUS = "RBS_status"
        const val APP_TYPE_VALUE = "android"
        const val CURRENT_LIMIT = "current_limit"
        const val METHOD = "method"
    }

    /**
     * A null params map sends only the defaults and the optional method.
     */
    private suspend fun sendActionEvent(
        actionName: String,
        params: Map<String, String>?,
        withScoreMethod: Boolean
    ) {
        val defaultMetricParams = getDefaultParams()
        val methodValue = getScoringMethod(withScoreMethod)
        metricProvider.logAction(actionName, attributesOf(defaultMetricParams + methodValue, params))
    }
}
