/*
 * Implements SubscriptionsRemoteStorage without network access. Each call loads a bundled raw JSON
 * fixture into the DTO type the Retrofit API would return and passes it through the matching
 * injected mapper. That makes the returned models follow the same conversion as real responses.
 * Every request argument is ignored, so results depend only on the fixtures. Only
 * changeActionBySubscription turns failures into null; in the other methods, exceptions from
 * loading or mapping reach the caller.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.delay
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.subscriptions.impl.data.repository.model.AgreementModel
import ru.zenrolio.subscriptions.api.model.ChangeActionBySubscriptionModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionBannerModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionMainOfferModel
import ru.zenrolio.subscriptions.api.model.PremiumMainBannerModel
import ru.zenrolio.subscriptions.api.model.ShopBannerModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionDetailsModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionStatusModel
import ru.zenrolio.subscriptions.impl.R
import ru.zenrolio.subscriptions.impl.data.mapper.AgreementResultDtoToAgreementModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.ChangeActionBySubscriptionDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.PremiumMainBannerDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.ShopBannerDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionBannerDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionDetailsDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionMainOfferDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionStatusDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.remote.SubscriptionsRemoteStorage
import ru.zenrolio.subscriptions.impl.data.retrofit.model.AgreementResultDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.ChangeActionBySubscriptionDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.PremiumMainBannerDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.ShopBannerDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionBannerDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionDetailsDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionMainOfferDto
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionStatusDto

/**
 * Takes one mapper per fixture type. Any change to a DTO's mapper applies to this storage as well
 * as the network path.
 */
internal class SubscriptionsRemoteStorageMockImpl(
    private val rawResourceProvider: RawResourceProvider,
    private val resourcesProvider: ResourcesProvider,
    private val agreementResultMapper: AgreementResultDtoToAgreementModelMapper,
    private val subscriptionDetailsMapper: SubscriptionDetailsDtoToModelMapper,
    private val premiumMainBannerMapper: PremiumMainBannerDtoToModelMapper,
    private val subscriptionStatusMapper: SubscriptionStatusDtoToModelMapper,
    private val subscriptionMainOfferMapper: SubscriptionMainOfferDtoToModelMapper,
    private val shopBannerMapper: ShopBannerDtoToModelMapper,
    private val subscriptionBannerMapper: SubscriptionBannerDtoToModelMapper,
    private val changeActionBySubscriptionMapper: ChangeActionBySubscriptionDtoToModelMapper,
) : SubscriptionsRemoteStorage {


    /**
     * url is ignored and the bundled payment drawable is returned instead.
     */
    override suspend fun loadImageUrl(url: String): ByteArray {
        val drawable = resourcesProvider.getDrawable(id = R.drawable.lms_payment_image_payment)
        // A drawable that is not a BitmapDrawable, such as a vector, gives a null bitmap.
        // Compression is then skipped and the method returns an empty array.
        val bitmap = (drawable as? BitmapDrawable)?.bitmap
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    override suspend fun changeActionBySubscription(
        subscriptionId: String,
        action: String
    ): ChangeActionBySubscriptionModel? {
        // The delay sits outside the try, so a cancellation while waiting propagates instead of
        // being turned into null.
        delay(500L)
        return try {
            rawResourceProvider
                .loadResource(
                    ChangeActionBySubscriptionDto::class.java, R.raw.change_action_by_subscription
                )
                .let(changeActionBySubscriptionMapper::transform)
        } catch (e: Exception) {
            // Any exception from reading or mapping the fixture is reported as a null result
            // rather than thrown.
            null
        }
    }

    /**
     * id is not used, so every order gets the same status fixture.
     */
    override suspend fun checkSubscriptionStatus(id: String): SubscriptionStatusModel {
        // Unlike changeActionBySubscription, this call has no try, so a missing or malformed
        // fixture throws to the caller.
        return rawResourceProvider.loadResource(
            SubscriptionStatusDto::class.java,
            R.raw.subscription_status
        )
            .let(subscriptionStatusMapper::transform)
    }

    /**
     * The same details fixture is returned for any id.
     */
    override suspend fun getSubscriptionDetails(id: String): SubscriptionDetailsModel {
        return rawResourceProvider.loadResource(
            SubscriptionDetailsDto::class.java,
            R.raw.subscription_details
        )
            .let(subscriptionDetailsMapper::transform)
    }


    /**
     * The fixture holds one agreement, read through the same mapper as the network path.
     */
    override suspend fun getAgreement(): AgreementModel {
        // Takes no slug, unlike the API's getAgreement, so the fixture alone decides which
        // agreement is returned.
        return rawResourceProvider.loadResource(
            AgreementResultDto::class.java,
            R.raw.agreement_multiple_result
        ).let(agreementResultMapper::transform)
    }


    /**
     * Reads the fixture shaped like the API's main-offer response, even though the method is named
     * for subscription data.
     */
    override suspend fun getSubscriptionData(): SubscriptionMainOfferModel {
        return rawResourceProvider.loadResource(
            SubscriptionMainOfferDto::class.java,
            R.raw.subscription_main_offer
        )
            .let(subscriptionMainOfferMapper::transform)
    }

    /**
     * Returns the banner fixture at once; unlike loadShopBanner, it adds no simulated latency.
     */
    override suspend fun getBanners(): SubscriptionBannerModel {
        return rawResourceProvider.loadResource(
            SubscriptionBannerDto::class.java,
            R.raw.subscription_banner
        )
            .let(subscriptionBannerMapper::transform)
    }

    /**
     * Returns the premium main banner from its own fixture, converted through the same mapper as
     * the network path.
     */
    override suspend fun getMainBanner(): PremiumMainBannerModel {
        return rawResourceProvider.loadResource(
            PremiumMainBannerDto::class.java,
            R.raw.premium_main_banner
        ).let(premiumMainBannerMapper::transform)
    }


    override suspend fun loadShopBanner(): ShopBannerModel {
        // This is the only loader besides changeActionBySubscription that waits 500 ms. Unlike
        // that method, it has no try, so errors after the wait are thrown.
        delay(500L)
        return rawResourceProvider.loadResource(
            ShopBannerDto::class.java,
            R.raw.shops_banner
        ).let(shopBannerMapper::transform)
    }
}
