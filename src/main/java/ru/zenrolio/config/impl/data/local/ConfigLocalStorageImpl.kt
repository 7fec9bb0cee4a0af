/*
 * Stores config models in Room and reads them back. Writes map each model to a ConfigEntity before
 * the DAO batch insert. Reads load an entity by key and map it back to a model.
 */
package ru.zenrolio.config.impl.data.local

import ru.zenrolio.config.impl.data.mapper.ConfigEntityToModelMapper
import ru.zenrolio.config.impl.data.mapper.ConfigModelToEntityMapper
import ru.zenrolio.config.impl.model.business.ConfigModel

class ConfigLocalStorageImpl(
    private val database: ConfigDatabase,
    private val configModelToEntityMapper: ConfigModelToEntityMapper,
    private val configEntityToModelMapper: ConfigEntityToModelMapper
) : ConfigLocalStorage {

    /**
     * The DAO declares an ArrayList parameter, so the mapped entities are copied into a new
     * ArrayList.
     */
    override suspend fun saveConfigs(configs: List<ConfigModel>) =
        database.configDao().insertConfigs(ArrayList(configModelToEntityMapper.mapAll(configs)))

    /**
     * A missing row yields null, and the mapper is skipped.
     */
    override suspend fun getConfig(key: String): ConfigModel? =
        database.configDao().getConfigByKey(key)?.let { configEntityToModelMapper.transform(it) }
}
