/*
 * Keeps payment state in two preference stores: one for the authentication flag, the rescoring
 * texts, the phone and the card number, and one for client info such as the amount spent, the
 * scoring status and the existence limit. The read side turns each snapshot of the first store
 * into a flow with a default value for a missing key. saveAmount writes to the client-info store.
 * deleteAll clears keys from both stores in sequence.
 */
package ru.zenrolio.payments.impl.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class PaymentsLocalStorageImpl(
    private val paymentsDataStore: DataStore<Preferences>,
    private val clientInfoDataStore: DataStore<Preferences>,
) : PaymentsLocalStorage {

    /**
     * Each snapshot maps to false when the key is absent, so collectors see an unauthenticated
     * state until the flag is written.
     */
    override val authenticatedFlow: Flow<Boolean> = paymentsDataStore.data.map { preferences ->
        preferences[KEY_AUTHENTICATED] ?: false
    }

    /**
     * A missing text becomes an empty string, never null.
     */
    override val rescoringTextFlow: Flow<String> = paymentsDataStore.data.map { preferences ->
        preferences[KEY_RESCORING_TEXT] ?: ""
    }

    override val rescoringButtonTextFlow: Flow<String> = paymentsDataStore.data.map { preferences ->
        preferences[KEY_RESCORING_BUTTON_TEXT] ?: ""
    }

    /**
     * Overwrites any earlier amount in the client-info store.
     */
    override suspend fun saveAmount(amount: Double) {
        clientInfoDataStore.edit {
            it[KEY_PAYMENT_AMOUNT_SPENT] = amount
        }
    }

    /**
     * Each edit commits as its own transaction and suspends until it finishes. If a later edit
     * throws, the removals already committed stay in effect.
     */
    override suspend fun deleteAll() {
        paymentsDataStore.edit {
            it.remove(KEY_AUTHENTICATED)
            it.remove(KEY_PHONE)
            it.remove(KEY_FORMATTED_PHONE)
            it.remove(KEY_PAYMENT_AMOUNT_SPENT)
            it.remove(KEY_PAYMENT_CARD_NUMBER)
        }
        clientInfoDataStore.edit {
            it.remove(KEY_SCORING_STATUS)
            it.remove(KEY_PAYMENT_AMOUNT_SPENT)
        }
        clientInfoDataStore.edit {
            it.remove(KEY_EXISTENCE_LIMIT)
        }
    }

    companion object {
        private val KEY_AUTHENTICATED = booleanPreferencesKey("KEY_AUTHENTICATED")
        private val KEY_RESCORING_TEXT = stringPreferencesKey("KEY_RESCORING_TEXT")
        private val KEY_RESCORING_BUTTON_TEXT = stringPreferencesKey("KEY_RESCORING_BUTTON_TEXT")

        private val KEY_PHONE = stringPreferencesKey("KEY_PHONE")
        private val KEY_FORMATTED_PHONE = stringPreferencesKey("KEY_FORMATTED_PHONE")
        private val KEY_PAYMENT_AMOUNT_SPENT = doublePreferencesKey("KEY_PAYMENT_AMOUNT_SPENT")
        private val KEY_PAYMENT_CARD_NUMBER = stringPreferencesKey("KEY_PAYMENT_CARD_NUMBER")

        /**
         * These stored names drop the KEY_ prefix. Changing any key string leaves values saved
         * under the old name unreadable.
         */
        private val KEY_SCORING_STATUS = stringPreferencesKey("SCORING_STATUS")
        private val KEY_EXISTENCE_LIMIT = stringPreferencesKey("EXISTENCE_LIMIT")
    }
}
