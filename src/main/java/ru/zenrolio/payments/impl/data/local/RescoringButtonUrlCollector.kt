/*
 * Pulls the string under "KEY_RESCORING_BUTTON_URL" from each Preferences snapshot and forwards it
 * to the downstream collector.
 */
package ru.zenrolio.payments.impl.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class RescoringButtonUrlCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // orEmpty turns an unset key into an empty string, so every emission is non-null.
        val rescoringUrl = value[stringPreferencesKey("KEY_RESCORING_BUTTON_URL")].orEmpty()
        downstream.emit(rescoringUrl)
    }
}
