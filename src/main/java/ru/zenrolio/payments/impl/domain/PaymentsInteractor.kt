package ru.zenrolio.payments.impl.domain

import ru.zenrolio.subscriptions.api.SubscriptionsProvider

/**
 * Reads the overdue flag straight from the repository; the subscriptions provider is not used
 * here.
 */
internal class PaymentsInteractor(
    private val paymentsRepository: PaymentsRepository,
    private val subscriptionsProvider: SubscriptionsProvider
) {

    /**
     * Nothing here catches errors, so any exception from getOverdue reaches the caller.
     */
    suspend fun isOverdueEnabled() = paymentsRepository.getOverdue().isOverdueEnabled

}
