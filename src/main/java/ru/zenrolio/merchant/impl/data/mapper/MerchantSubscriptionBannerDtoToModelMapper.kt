/*
 * Builds a MerchantSubscriptionBannerModel from its DTO, renaming text to subtitle and
 * imageBackground to imageBackgroundUrl, and handing the bottom sheet and the subscription info to
 * injected mappers.
 */
package ru.zenrolio.merchant.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.merchant.impl.data.repository.model.MerchantSubscriptionBannerModel
import ru.zenrolio.merchant.impl.data.repository.model.TypeSubscriptionBanner
import ru.zenrolio.merchant.impl.data.retrofit.model.MerchantSubscriptionBannerDto

internal class MerchantSubscriptionBannerDtoToModelMapper(
    private val subscriptionBottomsheetDtoToModelMapper: SubscriptionBottomSheetDtoToModelMapper,
    private val subscriptionInfoDtoToModelMapper: SubscriptionInfoDtoToModelMapper,
): BaseMapper<MerchantSubscriptionBannerDto, MerchantSubscriptionBannerModel> {
    override fun transform(from: MerchantSubscriptionBannerDto): MerchantSubscriptionBannerModel =
        MerchantSubscriptionBannerModel(
            type =
                when (from.type) {
                    TypeSubscriptionBanner.TRIAL.type -> TypeSubscriptionBanner.TRIAL
                    TypeSubscriptionBanner.PREMIUM.type -> TypeSubscriptionBanner.PREMIUM
                    else -> TypeSubscriptionBanner.TRIAL
                },
            title = from.title,
            subtitle = from.text,
            imageBackgroundUrl = from.imageBackground,
            bottomsheetSubscription = from.bottomsheetSubscription?.let(subscriptionBottomsheetDtoToModelMapper::transform),
            subscriptionInfo = from.subscriptionInfo.let(subscriptionInfoDtoToModelMapper::transform),
        )

}
