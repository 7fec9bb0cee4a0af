/*
 * Builds a LocalizationEntity from a LocalizationModel by copying key and value unchanged, the
 * reverse of LocalizationEntityToModelMapper, so a round trip keeps both fields.
 */
package ru.zenrolio.localization.impl.data.mapper

import ru.zenrolio.localization.impl.model.business.LocalizationModel
import ru.zenrolio.localization.impl.model.entity.LocalizationEntity
import ru.zenrolio.mapper.core.BaseMapper

class LocalizationModelToEntityMapper: BaseMapper<LocalizationModel, LocalizationEntity> {

    override fun transform(from: LocalizationModel) = LocalizationEntity(
        key = from.key,
        value = from.value
    )
}
