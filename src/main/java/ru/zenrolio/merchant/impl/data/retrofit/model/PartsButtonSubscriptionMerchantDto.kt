/*
 * Gson JSON model for a parts button: an availability flag and an optional icon string.
 */
package ru.zenrolio.merchant.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class PartsButtonSubscriptionMerchantDto(
    @SerializedName("icon") val icon: String?,
    @SerializedName("available") val available: Boolean,
)
