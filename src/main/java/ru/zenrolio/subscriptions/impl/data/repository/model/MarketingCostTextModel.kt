/*
 * Two-part text in which only the first part may be null; nested inside PriceBlockModel.
 */
package ru.zenrolio.subscriptions.impl.data.repository.model

data class MarketingCostTextModel(
    val firstText: String?,
    val secondText: String
)
