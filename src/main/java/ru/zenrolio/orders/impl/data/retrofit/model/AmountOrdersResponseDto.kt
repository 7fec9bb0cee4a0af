/*
 * Gson model of an order's money figures: total, paid and remaining, read from the "amount" JSON
 * object.
 */
package ru.zenrolio.orders.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class AmountOrdersResponseDto(
    @SerializedName("total") val total: Number,
    @SerializedName("paid") val paid: Number,
    @SerializedName("remaining") val remaining: Number
)
