package ru.zenrolio.config.impl.data.repository

import androidx.annotation.StringRes

/**
 * Интерфейс для работы с удаленным сервером хранения конфигураций
 */
interface ConfigRepository {

    /**
     * resId is a string resource: its name is the config key, and its text is the default value.
     */
    suspend fun getConfigurationAsString(@StringRes resId: Int): String

    suspend fun getConfigurationAsLong(@StringRes resId: Int): Long

    suspend fun getConfigurationAsBoolean(@StringRes resId: Int): Boolean

    /**
     * Загружает актуальные конфиги
     */
    suspend fun loadConfigurations()
}
