/*
 * One scheduled payment entry; when built in Kotlin, missing amount, id and date become zero or
 * empty, and card number, refund and status become null.
 */
package ru.zenrolio.scan.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class SchedulePaymentResponseDto(
    @SerializedName("amount") val amount: Number = 0,
    @SerializedName("date") val date: String = "",
    @SerializedName("id") val id: Number = 0,
    @SerializedName("pan_card_number") val panCardNumber: String? = null,
    @SerializedName("refund") val refund: Number? = null,
    @SerializedName("status") val status: String? = null,
)
