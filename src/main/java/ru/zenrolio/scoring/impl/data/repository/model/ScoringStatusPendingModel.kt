package ru.zenrolio.scoring.impl.data.repository.model

/**
 * The scoring check answered before the server started scoring: the status is still awaited.
 */
class ScoringStatusPendingModel(model: ScoringStatusModel) : ScoringStatusModel(
    model.scoringStatus, model.payment, model.isRescoringPossible, model.delta,
)
