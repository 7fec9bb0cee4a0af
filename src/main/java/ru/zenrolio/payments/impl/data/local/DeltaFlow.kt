/*
 * Adapts a Preferences flow into a flow of the delta value by wrapping every new collector in a
 * DeltaCollector.
 */
package ru.zenrolio.payments.impl.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeltaFlow(
    private val upstream: Flow<Preferences>
) : Flow<Double?> {
    override suspend fun collect(collector: FlowCollector<Double?>) {
        upstream.collect(DeltaCollector(collector))
    }
}
