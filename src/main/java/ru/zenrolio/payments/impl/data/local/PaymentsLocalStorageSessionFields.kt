/*
 * Copies a session's authentication flag, phone numbers, amount spent, card number and rescoring
 * details into the given mutable preferences. The flag, phones, amount spent and card number are
 * written on every call, with missing values stored as false, empty strings or 0.0. The rescoring
 * texts, delta, rescoring-allowed flag and rescoring action are written only when present, so any
 * value stored earlier under those keys is kept.
 */
package ru.zenrolio.payments.impl.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import ru.zenrolio.payments.impl.model.dto.SessionDto

internal fun saveSessionFields(preferences: MutablePreferences, session: SessionDto) {
    preferences[booleanPreferencesKey("KEY_AUTHENTICATED")] = session.authenticated ?: false
    preferences[stringPreferencesKey("KEY_PHONE")] = session.user?.phone.orEmpty()
    preferences[stringPreferencesKey("KEY_FORMATTED_PHONE")] = session.user?.formattedPhone.orEmpty()
    preferences[doublePreferencesKey("KEY_PAYMENT_AMOUNT_SPENT")] =
        session.user?.payment?.amountSpent?.toDouble() ?: 0.0
    preferences[stringPreferencesKey("KEY_PAYMENT_CARD_NUMBER")] =
        session.user?.payment?.panCardNumber.orEmpty()
    // A null rescoring leaves all four rescoring keys untouched; otherwise each of its null fields
    // is stored as an empty string.
    session.user?.rescoring?.let {
        preferences[stringPreferencesKey("KEY_RESCORING_TITLE")] = it.title.orEmpty()
        preferences[stringPreferencesKey("KEY_RESCORING_TEXT")] = it.text.orEmpty()
        preferences[stringPreferencesKey("KEY_RESCORING_BUTTON_TEXT")] = it.buttonText.orEmpty()
        preferences[stringPreferencesKey("KEY_RESCORING_BUTTON_URL")] = it.buttonUrl.orEmpty()
    }
    session.user?.delta?.toDouble()?.let { preferences[doublePreferencesKey("KEY_DELTA")] = it }
    session.user?.isRescoringAllowed?.let {
        preferences[booleanPreferencesKey("KEY_IS_RESCORING_ALLOWED")] = it
    }
    session.user?.rescoringAction?.let {
        preferences[stringPreferencesKey("KEY_RESCORING_ACTION")] = it
    }
}
