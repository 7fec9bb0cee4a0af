/*
 * Gson JSON model for a single merchant's detailed record. It has the same identity, category,
 * url, variants and placement keys as MerchantDto but no logo. It adds optional tips, a parts
 * button and a subscription banner, each nested as its own DTO.
 */
package ru.zenrolio.merchant.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * The variants elements are typed as Number, so callers convert each value to the numeric type
 * they need. Every nested block may be null.
 */
data class MerchantDetailsDto
(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("title") val title: String,
    @SerializedName("category") val category: String,
    @SerializedName("url") val url: String?,
    @SerializedName("variants") val variants: List<Number>?,
    @SerializedName("placement") val placement: PlacementDto?,
    @SerializedName("tips") val tips: TipsDto?,
    @SerializedName("parts_button") val partsButton: PartsButtonSubscriptionMerchantDto?,
    @SerializedName("subscription_banner") val subscriptionBanner: MerchantSubscriptionBannerDto?,
)
