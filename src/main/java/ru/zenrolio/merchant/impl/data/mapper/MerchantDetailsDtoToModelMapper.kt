/*
 * Turns a merchant details DTO into MerchantDetailsModel, copying plain fields directly and
 * handing each nested block to its own injected mapper.
 */
package ru.zenrolio.merchant.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.merchant.impl.data.repository.model.MerchantDetailsModel
import ru.zenrolio.merchant.impl.data.repository.model.MerchantOnlineType.Companion.mapToMerchantOnlineType
import ru.zenrolio.merchant.impl.data.retrofit.model.MerchantDetailsDto

internal class MerchantDetailsDtoToModelMapper(
    private val placementDtoToModelMapper: PlacementDtoToModelMapper,
    private val tipsDtoToModelMapper: TipsDtoToModelMapper,
    private val subscriptionPartsButtonMerchantDtoToModelMapper: SubscriptionPartsButtonMerchantDtoToModelMapper,
    private val merchantSubscriptionBannerDtoToModelMapper: MerchantSubscriptionBannerDtoToModelMapper,
) : BaseMapper<MerchantDetailsDto, MerchantDetailsModel> {

    /**
     * Each optional block (placement, tips, parts button, subscription banner) is mapped only when
     * present, and a null DTO field stays null in the model; variants pass through without
     * conversion, and the type string goes through mapToMerchantOnlineType.
     */
    override fun transform(from: MerchantDetailsDto): MerchantDetailsModel =
        MerchantDetailsModel(
            id = from.id,
            type = from.type.mapToMerchantOnlineType(),
            enabled = from.enabled,
            title = from.title,
            category = from.category,
            url = from.url,
            variants = from.variants,
            placement = from.placement?.let(placementDtoToModelMapper::transform),
            tips = from.tips?.let(tipsDtoToModelMapper::transform),
            partsButton = from.partsButton?.let(subscriptionPartsButtonMerchantDtoToModelMapper::transform),
            subscriptionBanner = from.subscriptionBanner?.let(merchantSubscriptionBannerDtoToModelMapper::transform),
            )

}
