/*
 * Converts a business ConfigModel into a Room row for storage by copying its key and value.
 */
package ru.zenrolio.config.impl.data.mapper

import ru.zenrolio.config.impl.model.business.ConfigModel
import ru.zenrolio.config.impl.model.entity.ConfigEntity
import ru.zenrolio.mapper.core.BaseMapper

/**
 * The entity receives only key and value, so any other ConfigEntity fields keep their constructor
 * defaults.
 */
class ConfigModelToEntityMapper : BaseMapper<ConfigModel, ConfigEntity> {
    override fun transform(from: ConfigModel): ConfigEntity = ConfigEntity(key = from.key, value = from.value)
}
