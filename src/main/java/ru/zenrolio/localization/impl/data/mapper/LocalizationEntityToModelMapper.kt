/*
 * Converts a stored LocalizationEntity into a LocalizationModel; key and value are copied as they
 * are, with no checks or defaults.
 */
package ru.zenrolio.localization.impl.data.mapper

import ru.zenrolio.localization.impl.model.business.LocalizationModel
import ru.zenrolio.localization.impl.model.entity.LocalizationEntity
import ru.zenrolio.mapper.core.BaseMapper

class LocalizationEntityToModelMapper: BaseMapper<LocalizationEntity, LocalizationModel> {

    override fun transform(from: LocalizationEntity) = LocalizationModel(
        key = from.key,
        value = from.value
    )
}
