/*
 * Every method is a suspend call that delegates to one SubscriptionsRepository call and returns
 * its result as is, so repository errors and nulls reach the caller unchanged.
 */
package ru.zenrolio.subscriptions.impl.domain

import ru.zenrolio.subscriptions.api.model.ButtonAction

class SubscriptionsPayInteractor(
    val repository: SubscriptionsRepository
) {
    suspend fun getSubscriptionDetails(subscriptionId: String) = repository.getSubscriptionDetails(subscriptionId)

    suspend fun getAgreement() = repository.getAgreement()

    suspend fun getPremiumMainBanner() = repository.getPremiumMainBanner()

    suspend fun getSubscriptionMainOffer() = repository.getMainOffer()

    suspend fun getSubscriptionStatus(subscriptionId: String) = repository.getSubscriptionStatus(subscriptionId)

    suspend fun changeSubscriptionAction(id: String, action: String) = repository.changeSubscriptionAction(id, action)

    /**
     * Paying and deleting (below) both go through changeSubscriptionAction with a fixed
     * ButtonAction string, so both can return null.
     */
    suspend fun paySubscription(subscriptionId: String) =
        repository.changeSubscriptionAction(subscriptionId, ButtonAction.ADD.stringValue)

    suspend fun deleteSubscription(subscriptionId: String) =
        repository.changeSubscriptionAction(subscriptionId, ButtonAction.REMOVE.stringValue)

    suspend fun loadBitmap(url: String) = repository.loadImageUrl(url)
}
