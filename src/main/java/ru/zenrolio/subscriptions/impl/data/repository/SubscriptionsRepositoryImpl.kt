/*
 * Implements the domain repository by forwarding each request straight to the remote storage. It
 * holds no state or cache, so every call reaches the storage again. Only the image request adds
 * logic, turning the returned bytes into a bitmap. Several methods are named differently from the
 * storage calls they wrap, which matters when tracing a request.
 */
package ru.zenrolio.subscriptions.impl.data.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import ru.zenrolio.subscriptions.api.model.ChangeActionBySubscriptionModel
import ru.zenrolio.subscriptions.api.model.PremiumMainBannerModel
import ru.zenrolio.subscriptions.api.model.ShopBannerModel
import ru.zenrolio.subscriptions.impl.data.remote.SubscriptionsRemoteStorage
import ru.zenrolio.subscriptions.impl.data.repository.model.AgreementModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionBannerModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionDetailsModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionMainOfferModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionStatusModel
import ru.zenrolio.subscriptions.impl.domain.SubscriptionsRepository

internal class SubscriptionsRepositoryImpl(
    private val remoteStorage: SubscriptionsRemoteStorage,
) : SubscriptionsRepository {
    /**
     * The storage side is plural: getBanners supplies the single banner model returned here.
     */
    override suspend fun getBanner(): SubscriptionBannerModel = remoteStorage.getBanners()

    override suspend fun getPremiumMainBanner(): PremiumMainBannerModel = remoteStorage.getMainBanner()

    override suspend fun getShopBanner(): ShopBannerModel = remoteStorage.loadShopBanner()

    /**
     * The main offer is whatever getSubscriptionData returns, with no further mapping here.
     */
    override suspend fun getMainOffer(): SubscriptionMainOfferModel = remoteStorage.getSubscriptionData()

    override suspend fun getAgreement(): AgreementModel = remoteStorage.getAgreement()

    override suspend fun getSubscriptionDetails(id: String): SubscriptionDetailsModel =
        remoteStorage.getSubscriptionDetails(id)

    override suspend fun getSubscriptionStatus(id: String): SubscriptionStatusModel =
        remoteStorage.checkSubscriptionStatus(id)

    /**
     * A null result from the storage is passed straight through, so callers must handle an
     * unreadable server answer themselves.
     */
    override suspend fun changeSubscriptionAction(id: String, action: String): ChangeActionBySubscriptionModel? =
        remoteStorage.changeActionBySubscription(id, action)

    /**
     * The result is null when the storage returns an empty array. decodeByteArray also
     * returns null for bytes it cannot decode. IOException from the storage passes through.
     */
    @Throws(IOException::class)
    override suspend fun loadImageUrl(imageUrl: String): Bitmap? =
        remoteStorage.loadImageUrl(imageUrl).let { byteArray ->
            if (byteArray.isNotEmpty()) BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size) else null
        }
}
