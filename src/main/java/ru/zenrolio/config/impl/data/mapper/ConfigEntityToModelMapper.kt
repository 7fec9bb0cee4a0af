/*
 * Converts a stored Room row into a business ConfigModel by copying its key and value.
 */
package ru.zenrolio.config.impl.data.mapper

import ru.zenrolio.config.impl.model.business.ConfigModel
import ru.zenrolio.config.impl.model.entity.ConfigEntity
import ru.zenrolio.mapper.core.BaseMapper

/**
 * Both fields are copied unchanged, which makes this mapper the exact inverse of
 * ConfigModelToEntityMapper.
 */
class ConfigEntityToModelMapper : BaseMapper<ConfigEntity, ConfigModel> {
    override fun transform(from: ConfigEntity): ConfigModel =ConfigModel(key = from.key, value = from.value)
}
