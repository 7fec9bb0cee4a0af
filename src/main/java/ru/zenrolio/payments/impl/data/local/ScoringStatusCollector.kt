/*
 * Emits the string stored under "SCORING_STATUS" for each Preferences snapshot it receives.
 */
package ru.zenrolio.payments.impl.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class ScoringStatusCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // This key name lacks the KEY_ prefix used by the other collectors, so a writer must use
        // this exact string. A missing value emits an empty string.
        val scoringStatus = value[stringPreferencesKey("SCORING_STATUS")].orEmpty()
        downstream.emit(scoringStatus)
    }
}
