/*
 * Maps a price block DTO to its model, copying the subtitle, sale percent, period and cost texts
 * directly and handing the optional marketing cost text to the injected mapper.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionPriceBlockOfOfferModel
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionPriceBlockOfOfferDto

internal class SubscriptionPriceBlockOfOfferDtoToModelMapper(
    private val marketCostTextMapper: SubscriptionMarketCostTextOfOfferDtoToModelMapper,
) :
    BaseMapper<SubscriptionPriceBlockOfOfferDto, SubscriptionPriceBlockOfOfferModel> {
    /**
     * A null marketingCostText yields a null field in the model instead of a call to the nested
     * mapper.
     */
    override fun transform(from: SubscriptionPriceBlockOfOfferDto) =
        SubscriptionPriceBlockOfOfferModel(
            from.subtitle,
            from.percentOfSale,
            from.totalPeriod,
            from.graceCostText,
            from.costText,
            from.marketingCostText?.let { marketCostTextMapper.transform(it) },
        )
}
