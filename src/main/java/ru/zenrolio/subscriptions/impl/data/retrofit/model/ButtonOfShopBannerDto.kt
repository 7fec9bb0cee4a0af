/*
 * Holds the text and action of a shop banner's single button.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class ButtonOfShopBannerDto(
    @SerializedName("text")
    val text: String,
    @SerializedName("action")
    val action: String,
)
