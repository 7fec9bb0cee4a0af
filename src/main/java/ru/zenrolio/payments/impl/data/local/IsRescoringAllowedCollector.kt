/*
 * Reads the boolean under "KEY_IS_RESCORING_ALLOWED" from each Preferences snapshot and emits it
 * downstream.
 */
package ru.zenrolio.payments.impl.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class IsRescoringAllowedCollector(
    private val downstream: FlowCollector<Boolean?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An unset key emits null, so subscribers can tell a value that was never stored apart
        // from an explicit false.
        val isRescoringAllowed = value[booleanPreferencesKey("KEY_IS_RESCORING_ALLOWED")]
        downstream.emit(isRescoringAllowed)
    }
}
