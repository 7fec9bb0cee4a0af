/*
 * Raw payment status response. Gson fills the fields reflectively, so any key missing from the
 * JSON stays null, and status remains an untyped string.
 */
package ru.zenrolio.schedule.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class CheckPaymentStatusDto(
    @SerializedName("status")
    var status: String?,
    @SerializedName("tsp")
    var tsp: String?,
    @SerializedName("amount")
    var amount: Number?,
    @SerializedName("purpose")
    var purpose: String?,
    @SerializedName("redirect_url")
    var redirectUrl: String?,
    @SerializedName("icon_url_sbp")
    var iconUrlSbp: String?,
)
