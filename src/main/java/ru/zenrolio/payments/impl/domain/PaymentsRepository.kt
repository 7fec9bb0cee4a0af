/*
 * Declares the payments data operations the domain layer calls: session, overdue and advice reads,
 * rescoring activation, payment amount updates and cache clearing.
 */
package ru.zenrolio.payments.impl.domain

import ru.zenrolio.payments.api.model.OverdueModel
import ru.zenrolio.payments.api.model.business.SessionModel
import ru.zenrolio.payments.impl.model.business.AdvicesModel

/**
 * Reads go to the server; errors reach the caller.
 */
internal interface PaymentsRepository {
    suspend fun getSession(): SessionModel
    suspend fun getOverdue(): OverdueModel
    suspend fun getAdvices(): AdvicesModel
    suspend fun activateRescoring()
    suspend fun updatePaymentAmount(amountSpent: Double)
    suspend fun clearCache()
    /**
     * This is the only member that does not suspend, so it can be called outside a coroutine.
     */
    fun resetSessionTime()
}
