/*
 * Payment response; paymentId stays null if the response omits payment_id.
 */
package ru.zenrolio.schedule.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class PaymentResultDto(
    @SerializedName("payment_id")
    var paymentId: String?,
)
