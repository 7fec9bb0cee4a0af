/*
 * Exposes the stored payment card number as a flow of non-null strings. collect wraps the caller's
 * collector in Collector and collects upstream through it. Each snapshot is read for the
 * KEY_PAYMENT_CARD_NUMBER string, with an empty string substituted when the key is missing, and
 * the result is forwarded. An emission happens per snapshot, whether or not this key changed.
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
 * Maps each preferences snapshot of the [upstream] flow to the stored payment card number,
 * or an empty string when none is stored.
 */
class PaymentCardNumberFlow(val upstream: Flow<Preferences>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(Collector(collector))
    }

    /**
     * Emitting a value that is not Preferences throws at the cast.
     */
    class Collector<T>(
        val collector: FlowCollector<String>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // A missing card number emits "", the same as a stored empty one, so downstream must
            // treat "" as absent.
            val values = (value as Preferences)[stringPreferencesKey("KEY_PAYMENT_CARD_NUMBER")] ?: ""
            collector.emit(values)
        }
    }
}
