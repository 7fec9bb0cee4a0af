package ru.zenrolio.payments.impl.domain

import ru.zenrolio.payments.api.model.OverdueModel
import ru.zenrolio.payments.impl.model.business.AdvicesModel

/**
 * Reads wrap their outcome in Result, except getOverdue, which returns the model directly.
 */
internal interface PaymentsRepository {

    suspend fun getPaymentInfo(): Result<PaymentInfoModel>

    suspend fun getOverdue(): OverdueModel

    suspend fun getPaymentLimit(): Result<PaymentsLimitModel>

    suspend fun getRescoring(): Result<RescoringModel>

    suspend fun getAdvices(): Result<AdvicesModel>

    suspend fun updateAmountSpent(amountSpent: Double): Result<Unit>

    /**
     * Not suspend, so it can be called outside a coroutine.
     */
    fun clearCache()

}
