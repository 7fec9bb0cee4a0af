/*
 * Persists authentication state in a Preferences DataStore and keeps the auth token encrypted.
 * Tokens go through putString, which encrypts with the KeystoreManager key chosen by a Keys entry
 * and Base64-encodes the bytes. They come back through getString, which reverses both steps.
 * Boolean flags are stored as plain preferences and default to false when absent. Each string
 * entry is named by the alias of its Keys entry, so logout can clear it by that alias.
 */
package ru.zenrolio.auth.impl.data.local

import android.content.Context
import android.util.Base64
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.zenrolio.model.core.ScoringStatus

internal class AuthLocalStorageSecuredImpl constructor(
    context: Context,
    private val keystoreManager: KeystoreManager,
    private val dataStore: DataStore<Preferences>,
) : AuthLocalStorage {

    override suspend fun isUserAuthorized(): Boolean {
        // Reads only the first emitted snapshot, so this is a one-shot read rather than an
        // observation.
        return dataStore.data.map {
            it[IS_USER_AUTHORIZED_KEY]
        }.first() ?: false
    }

    override suspend fun getFlagSendingMetric(): Boolean {
        return dataStore.data.map {
            it[booleanPreferencesKey(FLAG_SENDING_METRIC)]
        }.first() ?: false
    }

    override suspend fun getScoringSkipStatus(): String? {
        return null
    }

    override suspend fun logout() {
        // Removes the three alias-named string entries in one edit transaction; the authorization
        // and metric flags are left as they are.
        dataStore.edit { preferences ->
            preferences.remove(stringPreferencesKey(KeystoreManager.Keys.AUTH_TOKEN.alias))
            preferences.remove(stringPreferencesKey(KeystoreManager.Keys.REFRESH_AUTH_TOKEN.alias))
            preferences.remove(stringPreferencesKey(KeystoreManager.Keys.USER_METRICA_ID.alias))
        }
    }

    override suspend fun saveAuthToken(token: String) {
        // The preference name and the encryption key both come from the AUTH_TOKEN entry, and
        // getAuthToken uses the same pair to read it back.
        putString(KeystoreManager.Keys.AUTH_TOKEN.alias, token, KeystoreManager.Keys.AUTH_TOKEN)
    }

    override suspend fun getAuthToken(): String? {
        return getString(KeystoreManager.Keys.AUTH_TOKEN.alias, KeystoreManager.Keys.AUTH_TOKEN)
    }

    override suspend fun savePhone(phone: String) {
    }

    override suspend fun getPhone(): String? = null

    override suspend fun clearFlagSendingMetric() {
        dataStore.edit { preferences ->
            preferences[booleanPreferencesKey(FLAG_SENDING_METRIC)] = false
        }
    }

    override suspend fun setIsUserAuthorized(flag: Boolean) {
        dataStore.edit { preferences ->
            preferences[IS_USER_AUTHORIZED_KEY] = flag
        }
    }


    override suspend fun saveScoringStatus(status: ScoringStatus) {
    }

    private suspend fun putString(
        key: String,
        value: String,
        keys: KeystoreManager.Keys
    ) {
        val encrypted = keystoreManager.encrypt(value, keys)
        // String preferences hold text, so the cipher bytes are Base64-encoded, and getString
        // decodes with the same DEFAULT flags.
        val encryptedString = Base64.encodeToString(encrypted, Base64.DEFAULT)
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(key)] = encryptedString
        }
    }

    private suspend fun getString(key: String, keys: KeystoreManager.Keys): String? {
        val base64String = dataStore.data.map { preferences ->
            preferences[stringPreferencesKey(key)]
        }.first() ?: return null
        // The catch also covers Base64 decoding errors. After the entry is removed, the next call
        // finds no key and returns null at the first step.
        return try {
            val encryptedBytes = Base64.decode(base64String, Base64.DEFAULT)
            keystoreManager.decrypt(encryptedBytes, keys)
        } catch (e: Exception) {
            // A value that can no longer be decrypted is dropped
            dataStore.edit { preferences -> preferences.remove(stringPreferencesKey(key)) }
            null
        }
    }

    companion object {
        /**
         * Held as a ready key instance and public, unlike FLAG_SENDING_METRIC, which is wrapped
         * into a key at each use.
         */
        val IS_USER_AUTHORIZED_KEY = booleanPreferencesKey("isAuthorized")

        private const val FLAG_SENDING_METRIC = "FLAG_SENDING_METRIC"

        private const val SCORING_SKIP = "SCORING_SKIP"

        val SCORING_SKIP_KEY = stringPreferencesKey(SCORING_SKIP)
    }
}
