/*
 * Declares the network-facing operations of the subscriptions feature as suspend functions, so
 * callers must run them from a coroutine. Each returns a model type rather than a raw DTO, and the
 * repository forwards to them one to one.
 */
package ru.zenrolio.subscriptions.impl.data.remote

import ru.zenrolio.subscriptions.api.model.ChangeActionBySubscriptionModel
import ru.zenrolio.subscriptions.api.model.PremiumMainBannerModel
import ru.zenrolio.subscriptions.api.model.ShopBannerModel
import ru.zenrolio.subscriptions.impl.data.repository.model.AgreementModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionBannerModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionDetailsModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionMainOfferModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionStatusModel

internal interface SubscriptionsRemoteStorage {

    suspend fun getMainBanner(): PremiumMainBannerModel

    /**
     * Returns raw image bytes; the repository treats an empty array as no image and decodes
     * anything else into a bitmap.
     */
    suspend fun loadImageUrl(url: String): ByteArray

    suspend fun checkSubscriptionStatus(id: String): SubscriptionStatusModel

    suspend fun getSubscriptionData(): SubscriptionMainOfferModel

    suspend fun getBanners(): SubscriptionBannerModel

    suspend fun getAgreement(): AgreementModel

    /**
     * A null result means the server gave no answer that could be read.
     */
    suspend fun changeActionBySubscription(subscriptionId: String, action: String): ChangeActionBySubscriptionModel?

    suspend fun getSubscriptionDetails(id: String): SubscriptionDetailsModel

    suspend fun loadShopBanner(): ShopBannerModel
}
