/*
 * Gson model of the main offer, nesting its price block, shops, FAQ list and two optional buttons.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * id is a Number whose runtime class Gson chooses, so convert it with toInt or toLong; faq and the
 * non-null strings can still be null when keys are missing.
 */
data class SubscriptionMainOfferDto(
    @SerializedName("id")
    val id: Number?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("first_subtitle")
    val firstSubtitle: String,
    @SerializedName("price_block")
    val priceBlock: SubscriptionPriceBlockOfOfferDto,
    @SerializedName("second_subtitle")
    val secondSubtitle: String,
    @SerializedName("shops")
    val shops: SubscriptionShopsOfOfferDto?,
    @SerializedName("third_subtitle")
    val thirdSubtitle: String,
    @SerializedName("fourth_subtitle")
    val fourthSubtitle: String,
    @SerializedName("faq")
    val faq: List<SubscriptionFaqOfOfferDto>,
    @SerializedName("first_button")
    val firstButton: BodySubscriptionButtonOfOfferDto?,
    @SerializedName("second_button")
    val secondButton: BodySubscriptionButtonOfOfferDto?,
)
