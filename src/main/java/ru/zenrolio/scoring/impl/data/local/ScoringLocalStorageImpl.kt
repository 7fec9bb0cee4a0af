/*
 * Implements that contract over two Preferences DataStores. The skip marker and the metric flag go
 * to the scoring store, and the method string goes to the client store. Each write is a single
 * edit transaction, and the flag read takes only the first emitted snapshot.
 */
package ru.zenrolio.scoring.impl.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ScoringLocalStorageImpl(
    private val scoringDataStore: DataStore<Preferences>,
    private val clientDataStore: DataStore<Preferences>,
) : ScoringLocalStorage {

    override suspend fun saveSkipFlag() {
        // Writes a fixed string, not a boolean, so the key's presence is what gets stored; nothing
        // in this class removes it.
        scoringDataStore.edit { preferences ->
            preferences[stringPreferencesKey(SCORING_SKIP)] = "skip"
        }
    }

    override suspend fun setFlagSendingMetric(metricWasSent: Boolean) {
        scoringDataStore.edit { preferences ->
            preferences[booleanPreferencesKey(FLAG_SENDING_METRIC)] = metricWasSent
        }
    }

    override suspend fun saveScoringMethod(method: String) {
        clientDataStore.edit { preferences ->
            preferences[stringPreferencesKey(SCORING_METHOD)] = method
        }
    }

    /**
     * Reads one current snapshot via first() and returns false when the key has never been
     * written.
     */
    override suspend fun getFlagSendingMetric(): Boolean {
        return scoringDataStore.data
            .map { preferences ->
                preferences[booleanPreferencesKey(FLAG_SENDING_METRIC)]
            }
            .first() ?: false
    }

    companion object {
        private const val SCORING_SKIP = "SCORING_SKIP"
        private const val FLAG_SENDING_METRIC = "FLAG_SENDING_METRIC"
        private const val SCORING_METHOD = "SCORING_METHOD"
    }

}
