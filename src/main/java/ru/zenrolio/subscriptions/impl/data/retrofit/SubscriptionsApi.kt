/*
 * Declares the Retrofit endpoints of the subscription backend as suspend functions, one per HTTP
 * call. Retrofit generates the implementation: each GET or POST is resolved against the configured
 * base URL, and the JSON response is deserialized into the declared DTO. A non-2xx response is
 * thrown as an exception instead of returned.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit

import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url
import ru.zenrolio.subscriptions.impl.data.retrofit.model.AgreementResultDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.ChangeActionBySubscriptionDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.ChangeActionBySubscriptionRequestBody
import ru.zenrolio.subscriptions.impl.data.retrofit.model.PremiumMainBannerDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.ShopBannerDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionBannerDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionDetailsDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionMainOfferDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionStatusDto

@Suppress("unused")
interface SubscriptionsApi {

    @GET("/api/mobile/v1/subscription/banner")
    suspend fun getSubscriptionBanner(): SubscriptionBannerDto

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit appends it to the base
     * URL's path rather than resolving it from the host root.
     */
    @GET("api/mobile/v1/subscription/main-banner")
    suspend fun getPremiumMainBanner(): PremiumMainBannerDto

    @GET("/api/mobile/v1/subscription/main-offer")
    suspend fun getMainOffer(): SubscriptionMainOfferDto

    @GET("/api/mobile/v1/agreement/{slug}")
    suspend fun getAgreement(
        @Path("slug") slug: String
    ): AgreementResultDto

    @GET("/api/mobile/v1/subscription/{subscriptionId}/payment")
    suspend fun getSubscriptionDetails(
        @Path("subscriptionId") id: String
    ): SubscriptionDetailsDto

    /**
     * The request body is serialized by the converter registered on the Retrofit instance.
     */
    @POST("/api/mobile/v1/subscription")
    suspend fun changeActionBySubscription(
        @Body body: ChangeActionBySubscriptionRequestBody
    ): ChangeActionBySubscriptionDto

    @GET("/api/mobile/v1/subscription/{subscriptionId}/status")
    suspend fun getSubscriptionStatus(
        @Path("subscriptionId") id: String
    ): SubscriptionStatusDto

    @GET("/api/mobile/v1/subscription/shops-banner")
    suspend fun getShopBanner(): ShopBannerDto

    @GET
    suspend fun downloadImage(@Url imageUrl: String): ResponseBody
}
