/*
 * Maps a merchant DTO to MerchantModel, the same model type that the database mapper produces,
 * using injected logo and placement mappers.
 */
package ru.zenrolio.merchant.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.merchant.impl.data.repository.model.MerchantModel
import ru.zenrolio.merchant.impl.data.repository.model.MerchantOnlineType.Companion.mapToMerchantOnlineType
import ru.zenrolio.merchant.impl.data.retrofit.model.MerchantDto

internal class MerchantDtoToModelMapper(
    private val logoDtoToModelMapper: LogoDtoToModelMapper,
    private val placementDtoToModelMapper: PlacementDtoToModelMapper,
) : BaseMapper<MerchantDto, MerchantModel> {

    /**
     * The logo is always mapped, but a missing placement stays null here, whereas
     * MerchantDbToModelMapper always yields a PlacementModel, which is EMPTY when none was stored.
     */
    override fun transform(from: MerchantDto): MerchantModel =
        MerchantModel(
            id = from.id,
            enabled = from.enabled,
            title = from.title,
            category = from.category,
            url = from.url,
            logo = from.logo.let(logoDtoToModelMapper::transform),
            typeShop = from.type.mapToMerchantOnlineType(),
            variants = from.variants,
            placement = from.placement?.let(placementDtoToModelMapper::transform)
        )
}
