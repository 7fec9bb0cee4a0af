/*
 * Maps a button's action, style and text; as a plain class rather than a data class, its instances
 * compare by identity.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class ButtonBannerDto(
    @SerializedName("action")
    val action: String,
    @SerializedName("style")
    val style: String,
    @SerializedName("text")
    val text: String,
)
