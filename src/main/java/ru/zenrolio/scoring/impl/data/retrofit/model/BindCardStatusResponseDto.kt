/*
 * Gson model of a card-binding status response. Only status has to be given when building it in
 * Kotlin; the other four fields default to null, and every field is nullable.
 */
package ru.zenrolio.scoring.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class BindCardStatusResponseDto(
    @SerializedName("status") val status: String?,
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("currency_id") val currencyId: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("transaction_id") val transactionId: String? = null,
)
