package ru.zenrolio.metrics.impl

import javax.inject.Inject

/**
 * Each call passes straight through to localStorage, so results, errors and threading all come
 * from the storage.
 */
internal class MetricParamsRepositoryImpl @Inject constructor(
    private val localStorage: MetricParamsLocalStorage
) : MetricParamsRepository {
    override suspend fun loadParams(): Map<String, String?> {
        return localStorage.loadParams()
    }

    override suspend fun saveParams() {
        localStorage.saveParams()
    }

    override suspend fun getSessionId(): String {
        return localStorage.getSessionId()
    }


    override suspend fun clearParams() {
        localStorage.clearParams()
    }
}
