/*
 * Maps one social engineering flag DTO to its model, copying name and description unchanged.
 */
package ru.zenrolio.schedule.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.schedule.impl.data.repository.model.SocialEngineeringFlagModel
import ru.zenrolio.schedule.impl.data.retrofit.model.SocialEngineeringFlagDto

internal class SocialEngineeringFlagDtoToModelMapper : BaseMapper<SocialEngineeringFlagDto, SocialEngineeringFlagModel> {

    /**
     * A null isActive is read as false, so a flag with no value counts as inactive.
     */
    override fun transform(from: SocialEngineeringFlagDto): SocialEngineeringFlagModel =
        SocialEngineeringFlagModel(
            name = from.name,
            description = from.description,
            isActive = from.isActive ?: false,
        )
}
