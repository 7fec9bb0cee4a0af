/*
 * Maps a rescoring DTO to a rescoring model built with no arguments, so none of the DTO's fields
 * reach the result.
 */
package ru.zenrolio.payments.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.payments.api.model.business.RescoringModel
import ru.zenrolio.payments.impl.model.dto.RescoringDto

internal class RescoringDtoToModelMapper : BaseMapper<RescoringDto, RescoringModel> {

    override fun transform(from: RescoringDto): RescoringModel {
        return RescoringModel()
    }

}
