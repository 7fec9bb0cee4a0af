/*
 * Repository that forwards each of its four getters straight to the injected
 * MetricParamsLocalStorage, with no caching, mapping or error handling, so any failure from
 * storage reaches the caller unchanged.
 */
package ru.zenrolio.metrics.impl

import javax.inject.Inject

/**
 * Dagger builds it through this constructor, using the storage that MetricsModule provides.
 */
class MetricParamsRepositoryImpl @Inject constructor(
    private val localStorage: MetricParamsLocalStorage
) : MetricParamsRepository {
    override suspend fun getUserPhone(): String {
        return localStorage.getUserPhone()
    }

    override suspend fun getRbsStatus(): String {
        return localStorage.getRbsStatus()
    }

    override suspend fun getScoringMethod(): String {
        return localStorage.getScoringMethod()
    }


    override suspend fun getCurrentLimit(): String {
        return localStorage.getCurrentLimit()
    }
}
