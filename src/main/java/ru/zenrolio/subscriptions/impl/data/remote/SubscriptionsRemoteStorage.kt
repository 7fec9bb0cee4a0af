package ru.zenrolio.subscriptions.impl.data.remote

import java.io.IOException
import ru.zenrolio.subscriptions.impl.data.retrofit.model.BodySubscriptionButtonOfOfferDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionId
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionMainOfferDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionObjectWithDetail
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionPaymentId
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionPaymentStatus
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionQuestionDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionStatusDto

internal interface SubscriptionsRemoteStorage {

    @Throws(IOException::class)
    suspend fun loadImage(path: String): ByteArray?

    suspend fun getStatus(): SubscriptionStatusDto

    suspend fun getOffer(path: String): SubscriptionObjectWithDetail?

    suspend fun getFaq(): List<SubscriptionQuestionDto>

    suspend fun getMainOffer(): SubscriptionMainOfferDto?

    suspend fun getBodyButtons(): List<BodySubscriptionButtonOfOfferDto>

    /**
     * A null result means there is no payment id to pass to checkStatus.
     */
    suspend fun subscribe(type: String, level: String): SubscriptionPaymentId?

    suspend fun checkStatus(paymentId: String): SubscriptionPaymentStatus

    suspend fun getSubscriptions(): List<SubscriptionId>
}
