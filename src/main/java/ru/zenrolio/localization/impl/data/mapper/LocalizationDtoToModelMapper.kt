/*
 * Turns one key/value pair of the server's localization map into a LocalizationModel, copying key
 * and value unchanged.
 */
package ru.zenrolio.localization.impl.data.mapper

import ru.zenrolio.localization.impl.model.business.LocalizationModel
import ru.zenrolio.mapper.core.BaseMapper

class LocalizationDtoToModelMapper: BaseMapper<Map.Entry<String, String>, LocalizationModel> {

    override fun transform(from: Map.Entry<String, String>) = LocalizationModel(
        key = from.key,
        value = from.value
    )
}
