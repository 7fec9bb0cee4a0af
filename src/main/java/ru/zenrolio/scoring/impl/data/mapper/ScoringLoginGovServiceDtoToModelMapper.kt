/*
 * Wraps the digital URL from the government service login response into its model unchanged; the
 * remote storage returns this model from fetchLoginGovService.
 */
package ru.zenrolio.scoring.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.scoring.impl.data.repository.model.ScoringLoginGovServiceModel
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringLoginGovServiceDto

class ScoringLoginGovServiceDtoToModelMapper : BaseMapper<ScoringLoginGovServiceDto, ScoringLoginGovServiceModel> {
    override fun transform(from: ScoringLoginGovServiceDto): ScoringLoginGovServiceModel {
        return ScoringLoginGovServiceModel(digitalUrl = from.digitalUrl)
    }
}
