package ru.zenrolio.subscriptions.api

/**
 * Results are typed Any?, so callers must cast and handle null.
 */
interface SubscriptionsProvider {
    suspend fun getSubscriptions(): Any?
    suspend fun updateSubscriptionStatus(
        subscriptionId: String,
        newStatus: String,
    ): Any?

    suspend fun getSubscriptionStatus(): Any?
}
