/*
 * Wraps a Preferences flow so that collecting it yields the rescoring-allowed flag, using a fresh
 * IsRescoringAllowedCollector for each collect call.
 */
package ru.zenrolio.payments.impl.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsRescoringAllowedFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(IsRescoringAllowedCollector(collector))
    }
}
