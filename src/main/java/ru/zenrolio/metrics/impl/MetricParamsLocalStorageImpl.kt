/*
 * Reads stored client values from a Preferences DataStore: each getter takes one snapshot of the
 * data flow with first(), looks up its key by name and returns the value as a String.
 */
package ru.zenrolio.metrics.impl

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class MetricParamsLocalStorageImpl(
    private val clientInfoDataStore: DataStore<Preferences>
) : MetricParamsLocalStorage {

    companion object {}

    /**
     * Suspends until the DataStore yields its current preferences; a phone that was never stored
     * comes back as an empty string.
     */
    override suspend fun getUserPhone(): String {
        return clientInfoDataStore.data
            .map { it[stringPreferencesKey("userPhone")] ?: "" }
            .first()
    }

    override suspend fun getRbsStatus(): String {
        return clientInfoDataStore.data
            .map { it[stringPreferencesKey("SCORING_STATUS")] ?: "" }
            .first()
    }

    // A missing limit is reported as the text "null"
    override suspend fun getCurrentLimit(): String {
        // The Double is turned into text with toString, so a stored limit of 15000.0 is returned
        // as "15000.0".
        return clientInfoDataStore.data
            .map { it[doublePreferencesKey("CURRENT_LIMIT")] }
            .first()
            .toString()
    }

    override suspend fun getScoringMethod(): String {
        return clientInfoDataStore.data
            .map { it[stringPreferencesKey("SCORING_METHOD")] ?: "" }
            .first()
    }
}
