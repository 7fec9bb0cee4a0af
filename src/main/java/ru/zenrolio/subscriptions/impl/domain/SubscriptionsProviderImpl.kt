/*
 * Implements SubscriptionsProvider by delegating to SubscriptionsRepository. The status call and
 * the id-less action call both read the premium main banner first. So every status read costs one
 * banner fetch, and every id-less action costs two repository requests: the banner, then the
 * action for that banner's subscriptionId.
 */
package ru.zenrolio.subscriptions.impl.domain

import ru.zenrolio.subscriptions.api.SubscriptionsProvider
import ru.zenrolio.subscriptions.api.model.ChangeActionBySubscriptionModel
import ru.zenrolio.subscriptions.api.model.PremiumMainBannerModel
import ru.zenrolio.subscriptions.api.model.PremiumStatus
import ru.zenrolio.subscriptions.api.model.ShopBannerModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionBannerModel

internal class SubscriptionsProviderImpl(private val repository: SubscriptionsRepository) : SubscriptionsProvider {
    override suspend fun getSubscriptions(): SubscriptionBannerModel {
        return repository.getBanner()
    }

    /**
     * The status is the one of the premium main banner.
     */
    override suspend fun getSubscriptionStatus(): PremiumStatus {
        // A failing banner fetch propagates from here, and no fallback status is produced.
        return repository.getPremiumMainBanner().status
    }

    /**
     * Unlike changeActionBySubscription, this sends newStatus as the action string and returns a
     * nullable answer without checking it.
     */
    override suspend fun updateSubscriptionStatus(subscriptionId: String, newStatus: String): ChangeActionBySubscriptionModel? {
        return repository.changeSubscriptionAction(subscriptionId, newStatus)
    }

    override suspend fun getPremiumMainBanner(): PremiumMainBannerModel = repository.getPremiumMainBanner()

    /**
     * Acts on the subscription of the premium main banner; an answer that could not be read fails.
     */
    override suspend fun changeActionBySubscription(action: String): ChangeActionBySubscriptionModel =
        checkNotNull(repository.changeSubscriptionAction(repository.getPremiumMainBanner().subscriptionId, action))

    override suspend fun getShopBanner(): ShopBannerModel = repository.getShopBanner()
}
