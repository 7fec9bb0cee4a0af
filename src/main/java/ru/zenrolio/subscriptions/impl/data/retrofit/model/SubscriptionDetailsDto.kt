/*
 * Gson-parsed details of one subscription, with JSON keys given by each @SerializedName.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * Gson skips Kotlin null checks, so title and priceBlock can still be null if the JSON omits them.
 */
data class SubscriptionDetailsDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("price_block")
    val priceBlock: PriceBlockDto,
    @SerializedName("button")
    val button: ButtonDto?,
    @SerializedName("small_oferta_text")
    val smallOfertaText: String?,
    @SerializedName("pan")
    val pan: String?
)
