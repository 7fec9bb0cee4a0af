/*
 * Reads the Android ID, preferring a copy cached in a Preferences DataStore and falling back to
 * the system secure setting. The result is written back to the store on each call.
 */
package ru.zenrolio.data.local.storage.deviceinfo

import android.content.Context
import android.provider.Settings
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

class DeviceInfoLocalStorageImpl(
    private val context: Context,
    private val dataStore: DataStore<Preferences>
) : DeviceInfoLocalStorage {

    override suspend fun getAndroidId(): String {
        val androidId = try {
            // A missing key and any exception while reading the store both lead to the secure
            // setting.
            dataStore.data.first()[stringPreferencesKey(ANDROID_ID)]
                ?: Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
        } catch (e: Exception) {
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }

        // Runs even when the value came from the cache, so every call does one write.
        dataStore.edit {
            it[stringPreferencesKey(ANDROID_ID)] = androidId
        }

        return androidId
    }

    private companion object {
        const val ANDROID_ID = "ANDROID_ID"
    }
}
