package ru.zenrolio.localization.impl.data.repository

import android.content.SharedPreferences
import ru.zenrolio.localization.impl.data.local.LocalizationDefaultStorage
import ru.zenrolio.localization.impl.data.local.LocalizationLocalStorage
import ru.zenrolio.localization.impl.data.remote.LocalizationApi.Companion.LAST_MODIFIED_TIMESTAMP
import ru.zenrolio.localization.impl.data.remote.LocalizationRemoteStorage
import java.util.concurrent.TimeUnit

class LocalizationRepositoryImpl(
    private val localStorage: LocalizationLocalStorage,
    private val remoteStorage: LocalizationRemoteStorage,
    private val defaultStorage: LocalizationDefaultStorage,
    private val preferences: SharedPreferences,
) : LocalizationRepository {

    private var localizations: Map<String, String> = emptyMap()
    private var lastUpdateTime: Long = 0

    override fun getLocalizedString(id: Int): String {
        // The server value wins. A key missing from the server map falls back to the bundled
        // resource.
        return defaultStorage.getResourceName(id).let { key ->
            localizations[key] ?: defaultStorage.getString(id)
        }
    }

    override suspend fun loadLocalizations() {
        // Fetches at most once per five minutes per instance. Since lastUpdateTime starts at 0,
        // the first call fetches.
        if (System.currentTimeMillis() - lastUpdateTime > CACHE_TTL_MILLIS) {
            // "0" is used until a fetch has been saved and while this instance holds no strings.
            val timestamp = if (localizations.isEmpty()) "0" else preferences.getString(LAST_MODIFIED_TIMESTAMP, "0")
            // If this throws, saving and the map update are skipped and lastUpdateTime stays
            // unchanged, so the next call retries.
            val serverItems = remoteStorage.loadLocalizations(timestamp)
            localStorage.saveLocalizations(serverItems)
            // преобразуем список локализаций в map.
            localizations = localizations + serverItems.associate { it.key to it.value }
            // запоминаем время последней успешной загрузки
            lastUpdateTime = System.currentTimeMillis()
        }
    }

    override fun getDefaultLocalization(key: String): String {
        // As by id: the server value wins, then the bundled string of that name, else the key.
        return localizations[key] ?: defaultStorage.getStringByName(key) ?: key
    }

    companion object {
        private val CACHE_TTL_MILLIS = TimeUnit.MINUTES.toMillis(5) // 5 минут в миллисекундах
    }
}
