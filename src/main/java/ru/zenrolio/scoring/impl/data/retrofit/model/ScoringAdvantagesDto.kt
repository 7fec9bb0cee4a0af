/*
 * Gson model of one advantage entry, which fetchScoringAdvantages reads as a list. type is
 * declared non-null. Every other field, including limit, parts and payment_first_part, is kept as
 * a nullable String.
 */
package ru.zenrolio.scoring.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class ScoringAdvantagesDto(
    @SerializedName("type") val type: String,
    @SerializedName("option") val option: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("limit") val limit: String?,
    @SerializedName("parts") val parts: String?,
    @SerializedName("payment_first_part") val paymentFirstPart: String?,
    @SerializedName("support") val support: String?,
    @SerializedName("placement") val placement: String?,
)
