/*
 * Gson response of the QR sum lookup; every field is optional, and the payment id defaults to an
 * empty string.
 */
package ru.zenrolio.scan.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class QrSumDto(
    @SerializedName("bank_recipient") val bankRecipient: BankRecipientDto? = null,
    @SerializedName("iconUrl_sbp") val iconUrlSbp: String? = null,
    @SerializedName("payment_id") val paymentId: String = "",
    @SerializedName("purpose") val purpose: String? = null,
    @SerializedName("sum") val sum: Number? = null,
    @SerializedName("tsp") val tsp: String? = null,
)
