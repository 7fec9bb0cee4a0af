/*
 * Gson model of the "transactions" object: completed and total figures and an optional next date.
 * Unlike the other models it is a plain class, without generated equals or copy.
 */
package ru.zenrolio.orders.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class TransactionOrdersResponseDto(
    @SerializedName("completed") val completed: Number,
    @SerializedName("next_date") val nextDate: String?,
    @SerializedName("total") val total: Number
)
