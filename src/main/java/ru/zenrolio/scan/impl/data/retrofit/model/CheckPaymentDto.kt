/*
 * Gson response of a payment check: amount, recipient bank, payment id and tsp, plus optional
 * texts and an optional list of schedule options.
 */
package ru.zenrolio.scan.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class CheckPaymentDto(
    @SerializedName("amount") val amount: Number,
    @SerializedName("bank_recipient") val bankRecipient: BankRecipientDto,
    @SerializedName("icon_url_sbp") val iconUrlSbp: String? = null,
    @SerializedName("payment_id") val paymentId: String,
    @SerializedName("purpose") val purpose: String? = null,
    @SerializedName("schedule_list") val scheduleList: List<ScheduleListResponseDto>? = null,
    @SerializedName("shop_title") val shopTitle: String? = null,
    @SerializedName("tsp") val tsp: String,
)
