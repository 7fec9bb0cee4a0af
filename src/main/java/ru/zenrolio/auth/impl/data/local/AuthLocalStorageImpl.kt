/*
 * Persists auth and scoring state across three Preferences DataStores: tokens, phone and the
 * authorized flag in the auth store, scoring status in the client-info store, and the skip value
 * and metric flag in the scoring store. Each read maps one key from the first emission of a
 * store's data flow, giving a one-shot snapshot. Each write goes through edit.
 */
package ru.zenrolio.auth.impl.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.zenrolio.auth.impl.domain.model.AuthTokenModel
import ru.zenrolio.model.core.ScoringStatus

/**
 * Preference key names for values that have no KeystoreManager alias.
 */
private const val FLAG_SENDING_METRIC = "FLAG_SENDING_METRIC"
private const val SCORING_STATUS = "SCORING_STATUS"
private const val SCORING_SKIP = "SCORING_SKIP"
private const val IS_AUTHORIZED = "isAuthorized"
internal class AuthLocalStorageImpl(
    private val authDataStore: DataStore<Preferences>,
    private val clientInfoDataStore: DataStore<Preferences>,
    private val scoringDataStore: DataStore<Preferences>,
) : AuthLocalStorage {

    /**
     * Each token is written by its own putString call, so the three values are committed in three
     * separate edit transactions, not one.
     */
    private suspend fun saveAuthTokens(model: AuthTokenModel) {
        putString(KeystoreManager.Keys.AUTH_TOKEN.alias, model.authToken)
        putString(KeystoreManager.Keys.REFRESH_AUTH_TOKEN.alias, model.refreshToken)
        putString(KeystoreManager.Keys.USER_METRICA_ID.alias, model.userMetricaId)
    }

    override suspend fun getAuthToken(): String? {
        return authDataStore.data.map { preferences ->
            preferences[stringPreferencesKey(KeystoreManager.Keys.AUTH_TOKEN.alias)]
        }.first()
    }

    override suspend fun getScoringSkipStatus(): String? {
        return scoringDataStore.data.map { preferences ->
            preferences[stringPreferencesKey(SCORING_SKIP)]
        }.first()
    }

    override suspend fun saveAuthToken(token: String) {
        putString(KeystoreManager.Keys.AUTH_TOKEN.alias, token)
    }

    override suspend fun saveScoringStatus(statusScoring: ScoringStatus) {
        clientInfoDataStore.edit { preferences ->
            preferences[stringPreferencesKey(SCORING_STATUS)] = statusScoring.stringValue
        }
    }

    /**
     * A missing or blank stored value returns null without calling ScoringStatus.fromStringValue.
     * For example, a stored "" fails takeIf and returns null.
     */
    suspend fun getStatusScoring(): ScoringStatus? {
        val stringValue = clientInfoDataStore.data.map { preferences ->
            preferences[stringPreferencesKey(SCORING_STATUS)]
        }.first()
        stringValue?.takeIf { it.isNotBlank() }?.let {
            return ScoringStatus.fromStringValue(it)
        }
        return null
    }

    /**
     * Stores false instead of removing the key. Either way, getFlagSendingMetric reads false
     * afterwards.
     */
    override suspend fun clearFlagSendingMetric() {
        scoringDataStore.edit { preferences ->
            preferences[booleanPreferencesKey(FLAG_SENDING_METRIC)] = false
        }
    }

    /**
     * An absent key defaults to false.
     */
    override suspend fun getFlagSendingMetric(): Boolean {
        return  scoringDataStore.data.map { preferences ->
            preferences[booleanPreferencesKey(FLAG_SENDING_METRIC)]
        }.first() ?: false
    }

    override suspend fun getPhone(): String? {
        return authDataStore.data.map { preferences ->
            preferences[stringPreferencesKey(KeystoreManager.Keys.PHONE.alias)]
        }.first()
    }

    override suspend fun savePhone(phoneNumber: String) {
        authDataStore.edit { preferences ->
            preferences[stringPreferencesKey(KeystoreManager.Keys.PHONE.alias)] = phoneNumber
        }
    }

    override suspend fun setIsUserAuthorized(isFlag: Boolean) {
        authDataStore.edit { preferences ->
            preferences[booleanPreferencesKey(IS_AUTHORIZED)] = isFlag
        }
    }

    /**
     * Only the three token keys are removed from the auth store. The phone and the authorized flag
     * stay.
     */
    override suspend fun logout() {
        authDataStore.edit { preferences ->
            preferences.remove(stringPreferencesKey(KeystoreManager.Keys.AUTH_TOKEN.alias))
            preferences.remove(stringPreferencesKey(KeystoreManager.Keys.REFRESH_AUTH_TOKEN.alias))
            preferences.remove(stringPreferencesKey(KeystoreManager.Keys.USER_METRICA_ID.alias))
        }
        // Clears every key in the scoring store, including the skip value and the metric flag.
        scoringDataStore.edit { preferences ->
            preferences.clear()
        }
    }

    /**
     * An absent key reads as false. logout does not reset this flag, so it can stay true after
     * tokens are removed.
     */
    override suspend fun isUserAuthorized(): Boolean {
        return authDataStore.data.map { preferences ->
            preferences[booleanPreferencesKey(IS_AUTHORIZED)]
        }.first() ?: false
    }

    /**
     * Every string written through this helper goes to the auth store.
     */
    private suspend fun putString(key: String, value: String) {
        authDataStore.edit { preferences ->
            preferences[stringPreferencesKey(key)] = value
        }
    }

    private companion object
}
