/*
 * Two-part marketing price text inside an offer price block; only firstText may be absent.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class SubscriptionMarketCostTextOfOfferDto(
    @SerializedName("first_text")
    val firstText: String?,
    @SerializedName("second_text")
    val secondText: String
)
