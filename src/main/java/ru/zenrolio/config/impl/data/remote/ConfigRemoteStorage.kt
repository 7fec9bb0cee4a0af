package ru.zenrolio.config.impl.data.remote

import ru.zenrolio.config.impl.model.business.ConfigModel

/**
 * Интерфейс для синхрона данных с сервером.
 */
interface ConfigRemoteStorage {

    /**
     * Загрузить конфигурации с сервера
     */
    suspend fun loadConfigurations(lastModifiedTimestamp: String?): List<ConfigModel>
}
