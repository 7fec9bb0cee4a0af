/*
 * Gson model of the shops section of an offer: two subtitle-and-text pairs plus a list of logo
 * strings.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class SubscriptionShopsOfOfferDto(
    @SerializedName("first_subtitle")
    val firstSubtitle: String,
    @SerializedName("first_text")
    val firstText: String,
    @SerializedName("second_subtitle")
    val secondSubtitle: String,
    @SerializedName("second_text")
    val secondText: String,
    @SerializedName("logos")
    val logos: List<String>
)
