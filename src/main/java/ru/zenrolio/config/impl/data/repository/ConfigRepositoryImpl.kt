/*
 * Reads typed config values by taking the default from defaultStorage for a string resource, then
 * overriding it with a non-null local value stored under that resource's name. loadConfigurations
 * fetches from remoteStorage with the timestamp saved in SharedPreferences under
 * ConfigRemoteStorageImpl's key, then saves the result locally. Repeat loads within five minutes
 * are skipped, and because that window is kept only in memory, each new instance starts expired.
 */
package ru.zenrolio.config.impl.data.repository

import android.content.SharedPreferences
import java.util.concurrent.TimeUnit
import ru.zenrolio.config.impl.data.local.ConfigDefaultStorage
import ru.zenrolio.config.impl.data.local.ConfigLocalStorage
import ru.zenrolio.config.impl.data.remote.ConfigRemoteStorage
import ru.zenrolio.config.impl.data.remote.ConfigRemoteStorageImpl

class ConfigRepositoryImpl(
    private val remoteStorage: ConfigRemoteStorage,
    private val localStorage: ConfigLocalStorage,
    private val defaultStorage: ConfigDefaultStorage,
    private val sharedPreferences: SharedPreferences
) : ConfigRepository {

    companion object {
        val CACHE_EXPIRATION_MILLIS = TimeUnit.MINUTES.toMillis(5) // 5 минут кэш
    }

    /**
     * Zero means no load has happened in this instance yet, so the first loadConfigurations call
     * fetches.
     */
    private var lastUpdateTime: Long = 0

    override suspend fun getConfigurationAsString(resId: Int): String {
        val key = defaultStorage.getResourceName(resId)
        var value = defaultStorage.getString(resId)

        localStorage.getConfig(key)?.let { configModel ->
            configModel.value?.let {
                value = it
            }
        }

        return value
    }

    override suspend fun getConfigurationAsLong(resId: Int): Long {
        val key = defaultStorage.getResourceName(resId)
        // A non-numeric default throws here; only the local override is guarded.
        var value = defaultStorage.getString(resId).toLong()

        localStorage.getConfig(key)?.let { configModel ->
            configModel.value?.let {
                try {
                    // A non-numeric local value is ignored and the default is kept, e.g. "abc"
                    // leaves the default in place.
                    value = it.toLong()
                } catch (e: Exception) {
                }
            }
        }

        return value
    }

    override suspend fun getConfigurationAsBoolean(resId: Int): Boolean {
        val key = defaultStorage.getResourceName(resId)
        var value: String? = defaultStorage.getString(resId)

        // Only "true" or "false", in any letter case, pass; e.g. "yes" becomes null and throws
        // below.
        if (!value.equals("true", ignoreCase = true) && !value.equals(
                "false",
                ignoreCase = true
            )
        ) {
            value = null
        }

        if (value == null) throw Exception("$key is not Boolean type")

        var defaultValue = value.toBoolean()

        val localConfig = localStorage.getConfig(key)
        val localValue = localConfig?.value

        if (localConfig != null && localValue != null) {
            // toBoolean is true only for "true" ignoring case, so any other local text, e.g. "1",
            // gives false instead of the default.
            defaultValue = localValue.toBoolean()
        }

        return defaultValue
    }

    override suspend fun loadConfigurations() {
        // E.g. a call three minutes after the last successful load returns without fetching.
        if (System.currentTimeMillis() - lastUpdateTime <= CACHE_EXPIRATION_MILLIS)
            return // Всё еще актуально!

        // Время последней загрузки конфигураций из SharedPreferences
        val lastTime =
            sharedPreferences.getString(ConfigRemoteStorageImpl.KEY_LAST_TIMESTAMP, "0")

        // Получаем список конфигураций с сервера
        val fetchList = remoteStorage.loadConfigurations(lastTime)

        // Сохраняем список конфигураций в локальное хранилище
        localStorage.saveConfigs(fetchList)

        // Set only after saving succeeds, so a failed fetch lets the next call try again.
        lastUpdateTime = System.currentTimeMillis()
    }
}
