/*
 * Gson JSON model for tips: a required title and optional DescriptionsDto blocks for the shop,
 * desktop and mobile keys.
 */
package ru.zenrolio.merchant.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class TipsDto(
    @SerializedName("title") val title: String,
    @SerializedName("shop") val shop: DescriptionsDto?,
    @SerializedName("desktop") val desktop: DescriptionsDto?,
    @SerializedName("mobile") val mobile: DescriptionsDto?,
)
