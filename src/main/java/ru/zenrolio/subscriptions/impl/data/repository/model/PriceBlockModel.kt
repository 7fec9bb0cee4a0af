/*
 * Immutable price description: subtitle and totalPeriod are always present, while the other
 * fields, including the nested MarketingCostTextModel, may be null.
 */
package ru.zenrolio.subscriptions.impl.data.repository.model

data class PriceBlockModel(
    val subtitle: String,
    val percentOfSale: String?,
    val totalPeriod: String,
    val graceCostText: String?,
    val costText: String?,
    val marketingCostText: MarketingCostTextModel?,
)
