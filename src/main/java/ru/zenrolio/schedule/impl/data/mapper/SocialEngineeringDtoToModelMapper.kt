/*
 * Maps a social engineering DTO to its model, copying name and description and handing each flag
 * to the injected flag mapper.
 */
package ru.zenrolio.schedule.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.schedule.impl.data.repository.model.SocialEngineeringModel
import ru.zenrolio.schedule.impl.data.retrofit.model.SocialEngineeringDto

internal class SocialEngineeringDtoToModelMapper(
    private val flagsMapper: SocialEngineeringFlagDtoToModelMapper,
) : BaseMapper<SocialEngineeringDto, SocialEngineeringModel> {

    override fun transform(from: SocialEngineeringDto): SocialEngineeringModel {
        // A missing flag list becomes an empty list, so the model's flags are never null.
        return SocialEngineeringModel(
            name = from.name,
            description = from.description,
            flags = from.flags?.let { flagsMapper.mapAll(it) } ?: emptyList(),
        )
    }
}
