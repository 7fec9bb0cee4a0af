/*
 * Maps the scoring send response to whether card binding is required, plus the bind URL.
 */
package ru.zenrolio.scoring.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.scoring.impl.data.repository.model.ScoringSendModel
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringSendResponseDto

class ScoringSendDtoToModelMapper : BaseMapper<ScoringSendResponseDto, ScoringSendModel> {
    override fun transform(from: ScoringSendResponseDto): ScoringSendModel {
        // A null status counts as false, meaning no binding.
        return ScoringSendModel(
            isBindRequired = from.status ?: false,
            bindUrl = from.bindUrl
        )
    }
}
