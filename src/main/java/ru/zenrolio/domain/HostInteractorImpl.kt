/*
 * Keeps the selected API host and chat host in a Preferences DataStore, each under its own string
 * key that holds the type's stand value. Setters write through DataStore.edit; getters read only
 * the first emitted snapshot and turn the stored string back into a type with fromStand.
 */
package ru.zenrolio.domain

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import ru.zenrolio.model.HostChatType
import ru.zenrolio.model.HostType

class HostInteractorImpl(private val dataStore: DataStore<Preferences>) : HostInteractor {

    override fun getHostTypes(): List<HostType> = HostType.values().toList()

    override suspend fun getCurrentApiHost(): HostType {
        var type: String? = null
        try {
            val preferences = dataStore.data.first()
            // The lookup yields null when CURRENT_HOST was never written.
            type = preferences[stringPreferencesKey("CURRENT_HOST")]
        } catch (_: Exception) {
            // unreadable preferences leave the stored value unset
        }
        // type is still null here if the read threw, because the catch swallows any Exception;
        // fromStand receives that null.
        return HostType.fromStand(type)
    }

    override suspend fun setCurrentApiChatHost(type: HostChatType) {
        // edit suspends until the change has been written to disk.
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey("CURRENT_CHAT_HOST")] = type.stand
        }
    }

    override fun getHostChatTypes(): List<HostChatType> = HostChatType.values().toList()

    override suspend fun getCurrentApiChatHost(): HostChatType {
        var type: String? = null
        try {
            val preferences = dataStore.data.first()
            type = preferences[stringPreferencesKey("CURRENT_CHAT_HOST")]
        } catch (_: Exception) {
            // unreadable preferences leave the stored value unset
        }
        return HostChatType.fromStand(type)
    }

    override suspend fun setCurrentApiHost(type: HostType) {
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey("CURRENT_HOST")] = type.stand
        }
    }
}
