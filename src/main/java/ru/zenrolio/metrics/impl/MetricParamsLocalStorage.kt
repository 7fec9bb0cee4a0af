package ru.zenrolio.metrics.impl

/**
 * Persists metric params and the session id; MetricParamsRepositoryImpl forwards every call here.
 */
internal interface MetricParamsLocalStorage {
    suspend fun loadParams(): Map<String, String?>
    suspend fun saveParams()
    suspend fun getSessionId(): String
    suspend fun clearParams()
}
