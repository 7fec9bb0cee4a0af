/*
 * Gson model of one entry in an order's "schedule" list, with its id, status, date and amount.
 */
package ru.zenrolio.orders.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class ScheduleOrdersResponseDto(
    @SerializedName("id") val id: Number,
    @SerializedName("status") val status: String,
    @SerializedName("date") val date: String,
    @SerializedName("amount") val amount: Number,
    @SerializedName("refund") val refund: Number?,
    @SerializedName("pan_card_number") val panCardNumber: String?
)
