/*
 * Wraps a required BannerDto together with an id and a status string, all non-null.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class PremiumMainBannerDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("banner")
    val banner: BannerDto,
)
