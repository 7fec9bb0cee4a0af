/*
 * Implements ConfigProvider by forwarding each call to ConfigRepository: lookups by integer id
 * return a configuration as a string, long or boolean, and refreshConfig reloads configurations
 * through the repository.
 */
package ru.zenrolio.config.impl.domain

import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.config.impl.data.repository.ConfigRepository

class ConfigProviderImpl(
    val configRepository: ConfigRepository,
) : ConfigProvider {

    override suspend fun getConfigValue(id: Int): String =
        configRepository.getConfigurationAsString(id)

    override suspend fun getConfigKey(id: Int): Long =
        configRepository.getConfigurationAsLong(id)

    override suspend fun getConfigDefault(id: Int): Boolean =
        configRepository.getConfigurationAsBoolean(id)

    override suspend fun refreshConfig() {
        configRepository.loadConfigurations()
    }
}
