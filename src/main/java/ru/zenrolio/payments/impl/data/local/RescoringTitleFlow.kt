/*
 * Exposes the stored rescoring title as a flow of strings. collect routes each upstream preference
 * snapshot through Collector. Collector.emit reads KEY_RESCORING_TITLE, substitutes an empty
 * string when it is absent and emits the result downstream. Each snapshot yields exactly one
 * emission, even when the title is unchanged. Each collect call starts a separate collection of
 * upstream.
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
 * Maps each preferences snapshot of the [upstream] flow to the stored rescoring title,
 * or an empty string when none is stored.
 */
class RescoringTitleFlow(val upstream: Flow<Preferences>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(Collector(collector))
    }

    /**
     * The cast below throws for anything other than Preferences.
     */
    class Collector<T>(val collector: FlowCollector<String>) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // An absent title falls back to "", so downstream always receives a non-null String.
            val values = (value as Preferences)[stringPreferencesKey("KEY_RESCORING_TITLE")] ?: ""
            collector.emit(values)
        }
    }
}
