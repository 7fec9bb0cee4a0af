/*
 * Payment request body; scheduleId becomes schedule_id and paymentId becomes payment_id in the
 * JSON.
 */
package ru.zenrolio.schedule.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class MakePaymentRequestBody(
    @SerializedName("schedule_id")
    val scheduleId: Long,
    @SerializedName("payment_id")
    val paymentId: String,
)
