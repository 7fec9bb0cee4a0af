/*
 * Gson model of an offer's price block, where percent, grace and regular cost texts are optional
 * and marketing text nests as a separate object.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class SubscriptionPriceBlockOfOfferDto(
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("percent_of_sale")
    val percentOfSale: String?,
    @SerializedName("total_period")
    val totalPeriod: String,
    @SerializedName("grace_cost_text")
    val graceCostText: String?,
    @SerializedName("cost_text")
    val costText: String?,
    @SerializedName("marketing_cost_text")
    val marketingCostText: SubscriptionMarketCostTextOfOfferDto?
)
