/*
 * Turns a key/value string pair, such as one entry of a fetched map, into a ConfigModel.
 */
package ru.zenrolio.config.impl.data.mapper

import ru.zenrolio.config.impl.model.business.ConfigModel
import ru.zenrolio.mapper.core.BaseMapper

/**
 * Entry "a" to "1" becomes ConfigModel("a", "1").
 */
class ConfigDtoToModelMapper : BaseMapper<Map.Entry<String,String>, ConfigModel> {
    override fun transform(from: Map.Entry<String,String>) =
        ConfigModel(from.key, from.value)
    }
