/*
 * Maps one price block where subtitle and total_period are required, while the sale percent, both
 * cost texts and the nested MarketingCostTextDto may be null; percent_of_sale arrives as a string,
 * not a number.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class PriceBlockDto(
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
    val marketingCostText: MarketingCostTextDto?,
)
