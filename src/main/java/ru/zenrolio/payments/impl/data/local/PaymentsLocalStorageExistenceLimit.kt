/*
 * Writes the session's payment limit into the given preferences as a double, storing 0.0 when the
 * user, payment or limit is null.
 */
package ru.zenrolio.payments.impl.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey
import ru.zenrolio.payments.impl.model.dto.SessionDto

internal fun saveExistenceLimit(preferences: MutablePreferences, session: SessionDto) {
    preferences[doublePreferencesKey("EXISTENCE_LIMIT")] = session.user?.payment?.limit?.toDouble() ?: 0.0
}
