/*
 * Exposes the stored rescoring action as a flow of strings. collect feeds every upstream
 * preference snapshot to a Collector built around the caller's collector. Collector.emit reads
 * KEY_RESCORING_ACTION, replaces a missing entry with an empty string and forwards the result. A
 * snapshot storing a value emits that value, and one lacking it emits an empty string. Repeated
 * snapshots repeat the emission.
 */
package ru.zenrolio.payments.impl.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each preferences snapshot of the [upstream] flow to the stored rescoring action,
 * or an empty string when none is stored.
 */
class RescoringActionFlow(val upstream: Flow<Preferences>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(Collector(collector))
    }

    /**
     * T is unchecked, so emitting anything but Preferences fails with a ClassCastException.
     */
    class Collector<T>(
        val collector: FlowCollector<String>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // A missing key and a stored empty string both emit "", so downstream cannot tell them
            // apart.
            val values = (value as Preferences)[stringPreferencesKey("KEY_RESCORING_ACTION")] ?: ""
            collector.emit(values)

        }
    }
}
