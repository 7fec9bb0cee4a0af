/*
 * Exposes advice, the premium main banner and the overdue flag, passing each suspend call to the
 * repository or the subscriptions provider without catching errors.
 */
package ru.zenrolio.payments.impl.domain

import ru.zenrolio.subscriptions.api.SubscriptionsProvider

internal class PaymentsInteractor(
    val paymentsRepository: PaymentsRepository,
    val subscriptionsProvider: SubscriptionsProvider
) {
    suspend fun getAdvice() = paymentsRepository.getAdvices()

    suspend fun getPremiumMainBanner() = subscriptionsProvider.getPremiumMainBanner()


    /**
     * Only the boolean flag is returned, and the rest of the overdue model is dropped.
     */
    suspend fun isOverdueEnabled() = paymentsRepository.getOverdue().isOverdueEnabled

}
