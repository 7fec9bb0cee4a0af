package ru.zenrolio.subscriptions.impl.data.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import ru.zenrolio.subscriptions.impl.data.remote.SubscriptionsRemoteStorage
import ru.zenrolio.subscriptions.impl.data.retrofit.model.BodySubscriptionButtonOfOfferDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionId
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionMainOfferDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionObjectWithDetail
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionPaymentId
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionPaymentStatus
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionQuestionDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionStatusDto
import ru.zenrolio.subscriptions.impl.domain.SubscriptionsRepository

/**
 * Every member delegates straight to the remote storage, and nothing is cached here.
 */
internal class SubscriptionsRepositoryImpl(
    private val remoteStorage: SubscriptionsRemoteStorage,
) : SubscriptionsRepository {
    override suspend fun loadSubscriptions(): SubscriptionStatusDto = remoteStorage.getStatus()

    /**
     * The result is null when the storage returns null or an empty array. decodeByteArray also
     * returns null for bytes it cannot decode. IOException from the storage passes through.
     */
    @Throws(IOException::class)
    override suspend fun loadImageUrl(imageUrl: String): Bitmap? =
        remoteStorage.loadImage(imageUrl)?.let { byteArray ->
            if (byteArray.isNotEmpty()) BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size) else null
        }

    override suspend fun getSubscriptionInfo(uri: String): SubscriptionObjectWithDetail? = remoteStorage.getOffer(uri)

    override suspend fun getPayments(): SubscriptionMainOfferDto? = remoteStorage.getMainOffer()

    override suspend fun refreshSubscriptions(): List<SubscriptionId> = remoteStorage.getSubscriptions()

    override suspend fun clearCache(): List<SubscriptionQuestionDto> = remoteStorage.getFaq()


    override suspend fun getStatus(): List<BodySubscriptionButtonOfOfferDto> =
        remoteStorage.getBodyButtons()

    override suspend fun pay(type: String, level: String): SubscriptionPaymentId? =
        remoteStorage.subscribe(type, level)

    /**
     * The storage returns a non-null status, which is widened to nullable here.
     */
    override suspend fun checkStatus(paymentId: String): SubscriptionPaymentStatus?  = remoteStorage.checkStatus(paymentId)
}
