/*
 * Holds one history entry that Gson reads from JSON, with each field bound to the key in its
 * SerializedName and the nested objects read into CurrencyInfoDto and StateDto.
 */
package com.garbetix.form.storages.form

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null.
 */
data class HistoryDto(
    @SerializedName("operationId") val operationId: String?,
    @SerializedName("operationDateTime") val operationDateTime: String?,
    @SerializedName("state") val state: StateDto?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("currencyInfo") val currencyInfo: CurrencyInfoDto?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("imageName") val imageName: String?
) {
    data class CurrencyInfoDto(
        @SerializedName("code") val code: String?,
        @SerializedName("symbol") val symbol: String?
    )

    enum class StateDto {
        /**
         * Gson maps the strings "success" and "error" to these constants, and any other string
         * leaves state null.
         */
        @SerializedName("success") SUCCESS,
        @SerializedName("error") ERROR
    }
}
