package ru.zenrolio.metrics.impl

/**
 * Callers use this repository for metric params rather than the storage directly.
 */
internal interface MetricParamsRepository {
    suspend fun loadParams(): Map<String, String?>
    suspend fun saveParams()
    suspend fun getSessionId(): String
    suspend fun clearParams()
}
