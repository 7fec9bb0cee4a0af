/*
 * Same shape as MarketingCostTextModel, but a separate type, nested in
 * SubscriptionPriceBlockOfOfferModel.
 */
package ru.zenrolio.subscriptions.impl.data.repository.model

data class SubscriptionMarketCostTextOfOfferModel(
    val firstText: String?,
    val secondText: String
)
