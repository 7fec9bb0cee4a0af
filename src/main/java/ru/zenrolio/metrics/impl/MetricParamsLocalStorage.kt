/*
 * Suspending source of four user-related metric parameters, each returned as a String.
 */
package ru.zenrolio.metrics.impl

interface MetricParamsLocalStorage {
    suspend fun getUserPhone(): String
    suspend fun getRbsStatus(): String
    suspend fun getCurrentLimit(): String
    suspend fun getScoringMethod(): String
}
