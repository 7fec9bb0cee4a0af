/*
 * Maps a merchant's parts-button subscription transfer object to its repository model, carrying
 * the icon and availability values over unchanged.
 */
package ru.zenrolio.merchant.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.merchant.impl.data.repository.model.PartsButtonSubscriptionMerchantModel
import ru.zenrolio.merchant.impl.data.retrofit.model.PartsButtonSubscriptionMerchantDto

internal class SubscriptionPartsButtonMerchantDtoToModelMapper : BaseMapper<PartsButtonSubscriptionMerchantDto, PartsButtonSubscriptionMerchantModel> {

    override fun transform(from: PartsButtonSubscriptionMerchantDto): PartsButtonSubscriptionMerchantModel {
        // Each field is copied as it is, with no fallback value.
        return PartsButtonSubscriptionMerchantModel(icon = from.icon, available = from.available)
    }
}
