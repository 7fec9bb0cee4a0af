/*
 * Fetches the localization map from LocalizationApi, stores the fetch time in SharedPreferences,
 * then maps each entry to a model.
 */
package ru.zenrolio.localization.impl.data.remote

import android.content.SharedPreferences
import androidx.core.content.edit
import ru.zenrolio.localization.impl.data.mapper.LocalizationDtoToModelMapper
import ru.zenrolio.localization.impl.data.remote.LocalizationApi.Companion.LAST_MODIFIED_TIMESTAMP
import ru.zenrolio.localization.impl.model.business.LocalizationModel

class LocalizationRemoteStorageImpl(
    private val api: LocalizationApi,
    private val preferences: SharedPreferences,
    private val mapper: LocalizationDtoToModelMapper,
) : LocalizationRemoteStorage {

    override suspend fun loadLocalizations(timestamp: String?): List<LocalizationModel> {
        val localizationDictionary = api.getLocalizations(timestamp)
        preferences.edit {
            // Stores the device clock, not a server value, and the repository sends it as the next
            // timestamp; if the API call throws, nothing is saved.
            putString(LAST_MODIFIED_TIMESTAMP, System.currentTimeMillis().toString())
        }
        return mapper.mapAll(localizationDictionary.entries.toList())
    }
}
