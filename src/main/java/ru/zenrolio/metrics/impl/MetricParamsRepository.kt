/*
 * Repository contract with the same four suspending String getters as the local storage.
 */
package ru.zenrolio.metrics.impl

interface MetricParamsRepository {
    suspend fun getUserPhone(): String
    suspend fun getRbsStatus(): String
    suspend fun getCurrentLimit(): String
    suspend fun getScoringMethod(): String
}
