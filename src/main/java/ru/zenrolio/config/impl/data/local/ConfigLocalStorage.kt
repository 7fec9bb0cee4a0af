/*
 * Stores config models and fetches a single one back by its key.
 */
package ru.zenrolio.config.impl.data.local

interface ConfigLocalStorage {
    suspend fun saveConfigs(configs: List<ru.zenrolio.config.impl.model.business.ConfigModel>)
    /**
     * Returns null when nothing is stored under the key.
     */
    suspend fun getConfig(key: String): ru.zenrolio.config.impl.model.business.ConfigModel?
}
