/*
 * Turns a stream of DataStore preference snapshots into a stream of the amount spent. collect
 * wraps the downstream collector in Collector and starts collecting upstream. Each snapshot then
 * passes through Collector.emit, which reads one double key and forwards it. Every snapshot gives
 * one emission, even when this key is unchanged. For example, 1500.0 stored emits 1500.0, and no
 * entry emits null.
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
 * Maps each preferences snapshot of the [upstream] flow to the stored amount spent,
 * or null when none is stored.
 */
class AmountSpentFlow(val upstream: Flow<Preferences>) : Flow<Double?> {

    override suspend fun collect(collector: FlowCollector<Double?>) {
        upstream.collect(Collector(collector))
    }

    /**
     * T is not checked at compile time; a non-Preferences value throws at the cast.
     */
    class Collector<T>(
        val collector: FlowCollector<Double?>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A missing key emits null rather than 0.0, so an unrecorded amount stays distinct
            // from zero spent.
            val values = (value as Preferences)[doublePreferencesKey("KEY_PAYMENT_AMOUNT_SPENT")]
            collector.emit(values)
        }
    }
}
