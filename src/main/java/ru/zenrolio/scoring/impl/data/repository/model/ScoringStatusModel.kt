package ru.zenrolio.scoring.impl.data.repository.model

import ru.zenrolio.model.core.ScoringStatus

/**
 * Only scoringStatus is required; payment, needsConfirmation and score may be null.
 */
class ScoringStatusModel(
    val scoringStatus: ScoringStatus,
    val payment: PaymentModel?,
    val needsConfirmation: Boolean?,
    val score: Number?,
)
