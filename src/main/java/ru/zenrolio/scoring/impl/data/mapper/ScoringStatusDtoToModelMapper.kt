/*
 * Converts the scoring status response to its model, delegating the status string to ScoringStatus
 * and the nested payment to the injected payment mapper.
 */
package ru.zenrolio.scoring.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.scoring.impl.data.repository.model.ScoringStatusModel
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringStatusDto

class ScoringStatusDtoToModelMapper(
    val paymentMapper: PaymentDtoToModelMapper
) : BaseMapper<ScoringStatusDto, ScoringStatusModel> {
    /**
     * A null payment skips the payment mapper and stays null; the rescoring flag and delta copy
     * over unchanged.
     */
    override fun transform(from: ScoringStatusDto): ScoringStatusModel {
        return ScoringStatusModel(
            scoringStatus = ScoringStatus.fromStringValue(from.scoringStatus),
            payment = from.payment?.let(paymentMapper::transform),
            isRescoringPossible = from.isRescoringAllowed,
            delta = from.delta
        )
    }
}
