/*
 * OTP check body serialized as {"code": ..., "payment_id": ...}; both fields are non-null.
 */
package ru.zenrolio.schedule.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class CheckSocialEngineeringOtpBody(
    @SerializedName("code")
    val code: String,
    @SerializedName("payment_id")
    val paymentId: String,
)
