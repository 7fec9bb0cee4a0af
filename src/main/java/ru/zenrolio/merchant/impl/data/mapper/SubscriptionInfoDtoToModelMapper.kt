/*
 * Converts a subscription info transfer object into its repository model by passing id, name,
 * cost, availability and trial flag straight across, with no defaults or validation.
 */
package ru.zenrolio.merchant.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.merchant.impl.data.repository.model.SubscriptionInfoModel
import ru.zenrolio.merchant.impl.data.retrofit.model.SubscriptionInfoDto

internal class SubscriptionInfoDtoToModelMapper : BaseMapper<SubscriptionInfoDto, SubscriptionInfoModel> {

    override fun transform(from: SubscriptionInfoDto): SubscriptionInfoModel {
        return SubscriptionInfoModel(
            id = from.id, name = from.name,
            cost = from.cost, isAvailable = from.isAvailable, isTrial = from.isTrial,
        )
    }
}
