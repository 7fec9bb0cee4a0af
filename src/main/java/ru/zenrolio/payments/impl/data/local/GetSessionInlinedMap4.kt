package ru.zenrolio.payments.impl.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each preferences snapshot of the [upstream] flow to a string value
 * through [GetSessionInlinedMap4Collector].
 */
class GetSessionInlinedMap4(val upstream: Flow<Preferences>): Flow<String> {

    /**
     * Each collect subscribes to upstream anew; snapshots reach downstream only through the
     * wrapper.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(GetSessionInlinedMap4Collector(collector))
    }
}
