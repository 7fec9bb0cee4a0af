/*
 * Writes the user's scoring status into the given preferences as a string, storing an empty string
 * when the user or status is missing.
 */
package ru.zenrolio.payments.impl.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import ru.zenrolio.payments.impl.model.dto.SessionDto

internal fun saveScoringStatus(preferences: MutablePreferences, session: SessionDto) {
    preferences[stringPreferencesKey("SCORING_STATUS")] = session.user?.scoringStatus.orEmpty()
}
