/*
 * Gson JSON model describing a subscription. The key "isAvailable" is camelCase while "is_trial"
 * is snake_case, so each annotation must match the JSON exactly.
 */
package ru.zenrolio.merchant.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * The cost is kept as a nullable String, not a number.
 */
data class SubscriptionInfoDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("cost") val cost: String?,
    @SerializedName("isAvailable") val isAvailable: Boolean,
    @SerializedName("is_trial") val isTrial: Boolean,
)
