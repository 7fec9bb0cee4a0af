/*
 * Describes a shop banner with title, text, an optional list of logo strings and one required
 * button.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class ShopBannerDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("logos")
    val logos: List<String>?,
    @SerializedName("button")
    val button: ButtonOfShopBannerDto,
)
