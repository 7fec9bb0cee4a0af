package ru.zenrolio.subscriptions.impl.domain

import java.io.IOException

interface SubscriptionsRepository {
    suspend fun loadSubscriptions(): List<SubscriptionsEntity>
    /**
     * Only this method declares IOException, so Java callers must catch it here alone.
     */
    @Throws(IOException::class)
    suspend fun cancelSubscription(id: String): Boolean
    /**
     * Nullable result: callers must handle the case where no entity comes back.
     */
    suspend fun getSubscriptionInfo(id: String): SubscriptionsEntity?

    suspend fun getPayments(): List<SubscriptionsEntity>
    suspend fun refreshSubscriptions(): Boolean
    suspend fun clearCache(): Boolean

    suspend fun getStatus(): String
    suspend fun pay(id: String, status: String): Boolean
    suspend fun checkStatus(id: String): Boolean
}
