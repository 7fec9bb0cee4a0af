/*
 * Declares the data operations the subscriptions domain code relies on. These are banner, offer,
 * agreement, details and status reads, one write that changes a subscription by an action string,
 * and loading an image from a URL. All are suspend functions, so callers must run them inside a
 * coroutine.
 */
package ru.zenrolio.subscriptions.impl.domain

import android.graphics.Bitmap
import java.io.IOException
import ru.zenrolio.subscriptions.api.model.ChangeActionBySubscriptionModel
import ru.zenrolio.subscriptions.api.model.PremiumMainBannerModel
import ru.zenrolio.subscriptions.api.model.ShopBannerModel
import ru.zenrolio.subscriptions.impl.data.repository.model.AgreementModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionBannerModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionDetailsModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionMainOfferModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionStatusModel

interface SubscriptionsRepository {
    suspend fun getBanner(): SubscriptionBannerModel

    /**
     * The status and subscriptionId on this result feed SubscriptionsProviderImpl's status and
     * id-less action calls.
     */
    suspend fun getPremiumMainBanner(): PremiumMainBannerModel

    suspend fun getShopBanner(): ShopBannerModel

    suspend fun getMainOffer(): SubscriptionMainOfferModel

    suspend fun getAgreement(): AgreementModel

    /**
     * Takes the same id string as getSubscriptionStatus and changeSubscriptionAction, and the
     * interactor passes its subscriptionId straight through.
     */
    suspend fun getSubscriptionDetails(id: String): SubscriptionDetailsModel

    suspend fun getSubscriptionStatus(id: String): SubscriptionStatusModel

    /**
     * Nullable result: callers must handle the case where no answer could be read.
     */
    suspend fun changeSubscriptionAction(id: String, action: String): ChangeActionBySubscriptionModel?

    @Throws(IOException::class)
    suspend fun loadImageUrl(imageUrl: String): Bitmap?
}
