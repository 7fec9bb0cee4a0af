/*
 * OTP request body; the key is schedule_list_id, not schedule_id as in the payment body.
 */
package ru.zenrolio.schedule.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class RequestSocialEngineeringOtpBody(
    @SerializedName("schedule_list_id")
    val scheduleListId: Long,
    @SerializedName("payment_id")
    val paymentId: String,
)
