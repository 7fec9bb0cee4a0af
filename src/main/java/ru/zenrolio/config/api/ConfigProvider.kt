/*
 * Gives suspending access to config values looked up by integer id, plus a refresh call.
 */
package ru.zenrolio.config.api

interface ConfigProvider {
    suspend fun getConfigValue(id: Int): String
    suspend fun getConfigKey(id: Int): Long
    suspend fun getConfigDefault(id: Int): Boolean
    suspend fun refreshConfig()
}
