/*
 * Declares suspending reads and writes for locally kept auth state: the auth token, scoring
 * status, phone, an authorized flag and a metric-sending flag, plus a logout call.
 */
package ru.zenrolio.auth.impl.data.local

import ru.zenrolio.model.core.ScoringStatus

/**
 * A missing value reads as null (strings) or false (flags).
 */
interface AuthLocalStorage {
    suspend fun saveAuthToken(token: String)
    suspend fun getAuthToken(): String?
    suspend fun saveScoringStatus(status: ScoringStatus)
    suspend fun getScoringSkipStatus(): String?
    suspend fun clearFlagSendingMetric()
    suspend fun getFlagSendingMetric(): Boolean
    suspend fun savePhone(phone: String)
    suspend fun getPhone(): String?
    suspend fun setIsUserAuthorized(flag: Boolean)
    suspend fun isUserAuthorized(): Boolean
    suspend fun logout()
}
