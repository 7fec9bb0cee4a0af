/*
 * Implements the remote subscriptions storage by calling SubscriptionsApi and turning each DTO
 * response into a model through the mapper for that endpoint. Most methods are a single
 * fetch-then-transform, and any exception from the API or mapper reaches the caller unchanged.
 * changeActionBySubscription differs: it catches failures, and when a NetworkError carries an
 * error body it parses that body with Gson into the same DTO type. Before each transform it sets
 * the mapper's mutable enabled flag, false for a normal response and true for a parsed error body,
 * so that flag is state shared across calls.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit

import com.google.gson.Gson
import ru.zenrolio.network.core.NetworkError
import ru.zenrolio.subscriptions.impl.data.repository.model.AgreementModel
import ru.zenrolio.subscriptions.api.model.ChangeActionBySubscriptionModel
import ru.zenrolio.subscriptions.api.model.PremiumMainBannerModel
import ru.zenrolio.subscriptions.api.model.ShopBannerModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionBannerModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionDetailsModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionMainOfferModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionStatusModel
import ru.zenrolio.subscriptions.impl.data.mapper.AgreementResultDtoToAgreementModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.ChangeActionBySubscriptionDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.PremiumMainBannerDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.ShopBannerDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionBannerDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionDetailsDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionMainOfferDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionStatusDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.remote.SubscriptionsRemoteStorage
import ru.zenrolio.subscriptions.impl.data.retrofit.model.ChangeActionBySubscriptionDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.ChangeActionBySubscriptionRequestBody

/**
 * The change-action mapper is not a pure dependency: changeActionBySubscription writes its enabled
 * flag before every transform, so its output depends on the last value written.
 */
internal class SubscriptionsRemoteStorageImpl(
    private val gson: Gson,
    private val api: SubscriptionsApi,
    private val shopBannerMapper: ShopBannerDtoToModelMapper,
    private val agreementResultMapper: AgreementResultDtoToAgreementModelMapper,
    private val subscriptionDetailsMapper: SubscriptionDetailsDtoToModelMapper,
    private val premiumMainBannerMapper: PremiumMainBannerDtoToModelMapper,
    private val subscriptionStatusMapper: SubscriptionStatusDtoToModelMapper,
    private val subscriptionMainOfferMapper: SubscriptionMainOfferDtoToModelMapper,
    private val subscriptionBannerMapper: SubscriptionBannerDtoToModelMapper,
    private val changeActionBySubscriptionMapper: ChangeActionBySubscriptionDtoToModelMapper
) : SubscriptionsRemoteStorage {

    companion object {}

    override suspend fun getMainBanner(): PremiumMainBannerModel {
        return premiumMainBannerMapper.transform(api.getPremiumMainBanner())
    }

    override suspend fun loadImageUrl(url: String): ByteArray {
        // The whole response body is read into memory as one byte array, and the url is passed to
        // the API as given.
        return api.downloadImage(url).bytes()
    }

    override suspend fun checkSubscriptionStatus(id: String): SubscriptionStatusModel {
        return subscriptionStatusMapper.transform(api.getSubscriptionStatus(id))
    }

    override suspend fun getSubscriptionData(): SubscriptionMainOfferModel {
        return subscriptionMainOfferMapper.transform(api.getMainOffer())
    }

    override suspend fun getBanners(): SubscriptionBannerModel {
        return subscriptionBannerMapper.transform(api.getSubscriptionBanner())
    }

    override suspend fun getAgreement(): AgreementModel {
        // The request always sends the same fixed argument, so the result never depends on caller
        // input.
        return agreementResultMapper.transform(api.getAgreement("mp"))
    }

    override suspend fun changeActionBySubscription(
        subscriptionId: String,
        action: String
    ): ChangeActionBySubscriptionModel? {
        // Callers get null in two cases: the API returned null, or the call failed without an
        // error body that could be parsed.
        return try {
            val response = api.changeActionBySubscription(ChangeActionBySubscriptionRequestBody(subscriptionId, action))
            if (response == null) {
                null
            } else {
                // False marks a DTO that came from a normal response rather than from an error
                // body.
                changeActionBySubscriptionMapper.enabled = false
                changeActionBySubscriptionMapper.transform(response)
            }
        } catch (e: Exception) {
            // A network error may still carry a parsable response in its body
            val errorBody = if (e is NetworkError) e.errorBody else null
            val model: ChangeActionBySubscriptionModel? = if (errorBody != null) {
                // If the body is not valid JSON for this DTO, Gson throws, and that exception
                // leaves this method because it is raised inside the catch block.
                val dto = gson.fromJson(errorBody, ChangeActionBySubscriptionDto::class.java)
                changeActionBySubscriptionMapper.enabled = true
                changeActionBySubscriptionMapper.transform(dto)
            } else {
                null
            }
            model
        }

    }

    override suspend fun getSubscriptionDetails(id: String): SubscriptionDetailsModel {
        // The id is forwarded unchanged, and failures propagate.
        return subscriptionDetailsMapper.transform(api.getSubscriptionDetails(id))
    }

    override suspend fun loadShopBanner(): ShopBannerModel {
        return shopBannerMapper.transform(api.getShopBanner())
    }
}
