/*
 * Suspend API for subscription data. Three calls return untyped Any? results, while the
 * premium-banner, shop-banner and action-change calls return typed models. Every method suspends,
 * so callers must invoke them from a coroutine.
 */
package ru.zenrolio.subscriptions.api

import ru.zenrolio.subscriptions.api.model.ChangeActionBySubscriptionModel
import ru.zenrolio.subscriptions.api.model.PremiumMainBannerModel
import ru.zenrolio.subscriptions.api.model.ShopBannerModel

interface SubscriptionsProvider {
    suspend fun getSubscriptions(): Any?
    suspend fun updateSubscriptionStatus(
        subscriptionId: String,
        newStatus: String,
    ): Any?

    suspend fun getSubscriptionStatus(): Any?

    suspend fun getPremiumMainBanner(): PremiumMainBannerModel

    suspend fun changeActionBySubscription(action: String): ChangeActionBySubscriptionModel

    suspend fun getShopBanner(): ShopBannerModel
}
