/*
 * Exposes a Preferences flow as a String flow of the formatted phone, handing each collect call to
 * a FormattedPhoneCollector.
 */
package ru.zenrolio.payments.impl.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FormattedPhoneFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(FormattedPhoneCollector(collector))
    }
}
