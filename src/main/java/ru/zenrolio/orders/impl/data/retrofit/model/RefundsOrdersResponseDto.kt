/*
 * Gson model of the total and processed refund figures in the "refunds" object.
 */
package ru.zenrolio.orders.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class RefundsOrdersResponseDto(
    @SerializedName("total") val total: Number,
    @SerializedName("processed") val processed: Number
)
