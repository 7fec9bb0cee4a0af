/*
 * Turns each Preferences snapshot into the string stored under "KEY_FORMATTED_PHONE" and emits it
 * downstream.
 */
package ru.zenrolio.payments.impl.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class FormattedPhoneCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // orEmpty makes an absent key emit an empty string instead of null, matching the non-null
        // String downstream type.
        val phone = value[stringPreferencesKey("KEY_FORMATTED_PHONE")].orEmpty()
        downstream.emit(phone)
    }
}
