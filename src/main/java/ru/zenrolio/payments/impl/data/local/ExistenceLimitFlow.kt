/*
 * Exposes the existence limit stored in DataStore as a flow of nullable doubles. collect hands
 * upstream a Collector that wraps the caller's collector. Collector.emit reads the EXISTENCE_LIMIT
 * double from each snapshot and passes it straight on. A snapshot holding 50000.0 emits 50000.0,
 * and one without the key emits null. Unrelated preference writes re-emit the same value, and each
 * collect starts its own upstream collection.
 */
package ru.zenrolio.payments.impl.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each preferences snapshot of the [upstream] flow to the stored existence limit,
 * or null when none is stored.
 */
class ExistenceLimitFlow(val upstream: Flow<Preferences>) : Flow<Double?> {

    override suspend fun collect(collector: FlowCollector<Double?>) {
        upstream.collect(Collector(collector))
    }

    /**
     * Any value other than Preferences fails the cast in emit.
     */
    class Collector<T>(
        val collector: FlowCollector<Double?>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // There is no default, so a missing key emits null, which downstream must keep
            // distinct from a stored 0.0.
            val values = (value as Preferences)[doublePreferencesKey("EXISTENCE_LIMIT")]
            collector.emit(values)
        }
    }
}
