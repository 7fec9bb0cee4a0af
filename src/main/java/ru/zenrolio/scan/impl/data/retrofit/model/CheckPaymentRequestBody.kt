/*
 * Gson request body for the check endpoint, sent under the keys qr_link, sum and payment_id.
 */
package ru.zenrolio.scan.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class CheckPaymentRequestBody(
    @SerializedName("qr_link") val qrLink: String,
    @SerializedName("sum") val sum: Number,
    @SerializedName("payment_id") val paymentId: String,
)
