/*
 * Gson JSON model for a merchant entry with a required logo. It nests LogoDto for images and
 * PlacementDto for where the merchant appears.
 */
package ru.zenrolio.merchant.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * The data-class equality compares the nested logo and placement by identity, because both are
 * plain classes.
 */
data class MerchantDto
(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("title") val title: String,
    @SerializedName("category") val category: String,
    @SerializedName("url") val url: String?,
    @SerializedName("logo") val logo: LogoDto,
    @SerializedName("variants") val variants: List<Number>?,
    @SerializedName("placement") val placement: PlacementDto?,
)
