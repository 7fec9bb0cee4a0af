/*
 * Suspend contract for storing a skip marker, a method string and a metric-sent flag, and for
 * reading that flag back.
 */
package ru.zenrolio.scoring.impl.data.local

interface ScoringLocalStorage {

    suspend fun saveSkipFlag()

    suspend fun setFlagSendingMetric(metricWasSent: Boolean)

    suspend fun saveScoringMethod(method: String)

    suspend fun getFlagSendingMetric(): Boolean
}
