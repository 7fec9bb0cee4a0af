/*
 * Holds two price texts, where only first_text may be null.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class MarketingCostTextDto(
    @SerializedName("first_text")
    val firstText: String?,
    @SerializedName("second_text")
    val secondText: String,
)
