/*
 * Maps each DataStore Preferences snapshot to the double stored under "KEY_DELTA" and passes it
 * downstream, which is how DeltaFlow exposes that single value.
 */
package ru.zenrolio.payments.impl.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class DeltaCollector(
    private val downstream: FlowCollector<Double?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key gives null, which is forwarded as is rather than replaced with a default.
        val delta = value[doublePreferencesKey("KEY_DELTA")]
        downstream.emit(delta)
    }
}
