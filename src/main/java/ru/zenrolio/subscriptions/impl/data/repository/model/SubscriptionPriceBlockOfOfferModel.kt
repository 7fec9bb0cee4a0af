/*
 * Field-for-field twin of PriceBlockModel, but its marketing text uses
 * SubscriptionMarketCostTextOfOfferModel, so converting between the two needs explicit mapping.
 */
package ru.zenrolio.subscriptions.impl.data.repository.model

data class SubscriptionPriceBlockOfOfferModel(
    val subtitle: String,
    val percentOfSale: String?,
    val totalPeriod: String,
    val graceCostText: String?,
    val costText: String?,
    val marketingCostText: SubscriptionMarketCostTextOfOfferModel?,
)
