/*
 * Persists notification state in one Preferences DataStore under three keys: a subscription
 * Boolean, a device uid string and a device address string. Reads take the first snapshot of
 * dataStore.data and writes go through edit. Every method suspends until the store answers.
 */
package ru.zenrolio.notification.impl.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import ru.zenrolio.notification.impl.data.dto.CheckNotificationSubscriptionsStatusDto

/**
 * Keeps the subscription flag, the device uid and the push address in the NOTIFICATION store.
 */
class NotificationLocalStorageImpl(
    private val dataStore: DataStore<Preferences>
) : NotificationLocalStorage {

    /**
     * Null means the flag was never saved. clearCache maps that case to false.
     */
    override suspend fun getSubscriptionStatus(): Boolean? = dataStore.data.first()[SUBSCRIPTION]

    override suspend fun saveToken(token: String) {
        dataStore.edit { it[DEVICE_ADDRESS] = token }
    }

    /**
     * Keeps the device uid the push server gave this device and returns it.
     */
    override suspend fun readToken(id: String): String? = dataStore.edit { it[DEVICE_UID] = id }[DEVICE_UID]

    /**
     * Returns the push address that was kept.
     */
    override suspend fun clear(): String? = dataStore.data.first()[DEVICE_ADDRESS]

    override suspend fun saveSubscriptionStatus(isEnabled: Boolean) {
        dataStore.edit { it[SUBSCRIPTION] = isEnabled }
    }

    /**
     * Returns the uid that readToken last wrote, or null if readToken has never run.
     */
    override suspend fun loadSettings(): String? = dataStore.data.first()[DEVICE_UID]

    /**
     * Example: with no SUBSCRIPTION saved yet, the DTO is built with false. After
     * saveSubscriptionStatus(true), it holds true.
     */
    override suspend fun clearCache(): CheckNotificationSubscriptionsStatusDto =
        CheckNotificationSubscriptionsStatusDto(getSubscriptionStatus() ?: false)

    private companion object {
        val SUBSCRIPTION = booleanPreferencesKey("SUBSCRIPTION")
        val DEVICE_UID = stringPreferencesKey("DEVICE_UID")
        val DEVICE_ADDRESS = stringPreferencesKey("DEVICE_ADDRESS")
    }
}
