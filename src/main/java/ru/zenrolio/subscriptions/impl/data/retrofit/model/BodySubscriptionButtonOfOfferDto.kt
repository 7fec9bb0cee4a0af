/*
 * Pairs a button's text with its action string, both required, as Gson-mapped JSON.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class BodySubscriptionButtonOfOfferDto(
    @SerializedName("text")
    val text: String,
    @SerializedName("action")
    val action: String
)
