package ru.zenrolio.payments.api

import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.payments.api.model.OverdueModel
import ru.zenrolio.payments.api.model.business.SessionModel

/**
 * Session, limit, overdue and scoring status of the user for other features.
 */
interface PaymentsProvider {
    suspend fun process(): OverdueModel
    suspend fun prepare(): SessionModel
    suspend fun handle(): SessionModel
    suspend fun getScoringStatus(): ScoringStatus?
    fun reset()
    fun refresh()
}
