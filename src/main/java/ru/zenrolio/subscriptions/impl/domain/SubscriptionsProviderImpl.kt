package ru.zenrolio.subscriptions.impl.domain

import ru.zenrolio.subscriptions.api.SubscriptionsProvider

/**
 * Exposes the repository through the public SubscriptionsProvider API; every call delegates
 * straight to it.
 */
internal class SubscriptionsProviderImpl(private val repository: SubscriptionsRepository) : SubscriptionsProvider {
    override suspend fun getSubscriptions(): List<SubscriptionsEntity> {
        return repository.loadSubscriptions()
    }

    /**
     * The status is the Boolean from refreshSubscriptions, so each call runs a repository refresh.
     */
    override suspend fun getSubscriptionStatus(): Boolean {
        return repository.refreshSubscriptions()
    }

    override suspend fun updateSubscriptionStatus(id: String, status: String): Boolean {
        return repository.pay(id, status)
    }
}
