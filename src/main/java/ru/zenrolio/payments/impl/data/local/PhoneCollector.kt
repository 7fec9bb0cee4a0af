/*
 * Extracts the string under "KEY_PHONE" from each Preferences snapshot and emits it downstream.
 */
package ru.zenrolio.payments.impl.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class PhoneCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key becomes an empty string, because the downstream collector accepts only
        // non-null values.
        val phone = value[stringPreferencesKey("KEY_PHONE")].orEmpty()
        downstream.emit(phone)
    }
}
