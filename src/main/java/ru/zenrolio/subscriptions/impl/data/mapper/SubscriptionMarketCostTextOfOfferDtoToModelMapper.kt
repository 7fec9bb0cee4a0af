/*
 * Copies the two text fields of a marketing cost text DTO into its model one to one; the price
 * block mapper calls it only when that text is present.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionMarketCostTextOfOfferModel
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionMarketCostTextOfOfferDto

internal class SubscriptionMarketCostTextOfOfferDtoToModelMapper :
    BaseMapper<SubscriptionMarketCostTextOfOfferDto, SubscriptionMarketCostTextOfOfferModel> {

    override fun transform(
        from: SubscriptionMarketCostTextOfOfferDto,
    ): SubscriptionMarketCostTextOfOfferModel =
        SubscriptionMarketCostTextOfOfferModel(
            from.firstText,
            from.secondText,
        )
}
