/*
 * Describes a banner of title and text with up to two ButtonDto actions, either of which may be
 * absent.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class BannerDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("first_button")
    val firstButton: ButtonDto?,
    @SerializedName("second_button")
    val secondButton: ButtonDto?,
)
