package ru.zenrolio.scoring.impl.data.repository.model

import ru.zenrolio.model.core.ScoringStatus

/**
 * Only scoringStatus is required; the rest may be null (the check answer carries no
 * needsConfirmation or score).
 */
open class ScoringStatusModel(
    val scoringStatus: ScoringStatus,
    val payment: PaymentModel?,
    val isRescoringPossible: Boolean?,
    val delta: Number?,
    val needsConfirmation: Boolean? = null,
    val score: Number? = null,
)
