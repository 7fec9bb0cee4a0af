package ru.zenrolio.config.impl.data.remote

import android.content.SharedPreferences
import ru.zenrolio.config.impl.data.mapper.ConfigDtoToModelMapper
import ru.zenrolio.config.impl.model.business.ConfigModel

/**
 * Реализация конфигурации для remote серверов
 */
class ConfigRemoteStorageImpl(
    private val configApi: ConfigApi,
    private val preferences: SharedPreferences,
    private val dtoToModelMapper: ConfigDtoToModelMapper
) : ConfigRemoteStorage {

    companion object {
        const val KEY_LAST_TIMESTAMP = "LAST_MODIFIED_TIMESTAMP"
    }

    /**
     * If the API call throws, the saved timestamp stays unchanged.
     */
    override suspend fun loadConfigurations(lastModifiedTimestamp: String?): List<ConfigModel> {
        // Загружаем все доступные конфигурации с бекенда путем вызова интерфейса ConfigApi.loadConfigurations
        val response: HashMap<String, String> = configApi.loadConfigurations(lastModifiedTimestamp)

        // Обновляем значение в SharedPreferences, чтобы помнить время последней загрузки конфигураций
        val editor = preferences.edit()
        // The saved time comes from the device clock when the response arrives, not from the
        // server.
        editor.putString(KEY_LAST_TIMESTAMP, System.currentTimeMillis().toString())
        editor.apply()

        // Преобразуем ответ из HashMap<String, String> в List<ConfigModel>
        // используя маппинг(dtoToModelMapper) из Map.Entry<String, String> в ConfigModel
        val configsList = response.entries.toList()
        // The list order follows HashMap iteration, so it is unspecified.
        return dtoToModelMapper.mapAll(configsList)
    }
}
