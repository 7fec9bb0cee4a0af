package ru.zenrolio.auth.impl.data.local

import ru.zenrolio.model.core.ScoringStatus

/**
 * Getters return non-null String, so implementations must represent a missing value without null.
 */
interface AuthLocalStorage {
    suspend fun saveAuthToken(tokenValue: String)
    suspend fun saveScoringStatus(scoringStatus: ScoringStatus)
    suspend fun getAuthToken(): String
    suspend fun getRefreshAuthToken(): String
    suspend fun getUserMetricaId(): String
    suspend fun savePhone(phone: String)
    suspend fun getPhone(): String
    suspend fun saveFlag(flag: Boolean)
    suspend fun clearTokens()
    suspend fun clearAll()
}
