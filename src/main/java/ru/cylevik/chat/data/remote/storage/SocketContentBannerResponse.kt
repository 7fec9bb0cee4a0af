/*
 * Gson model of a banner, mapping the JSON keys bannerText, bannerTitle and bannerType onto
 * shorter property names.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketContentBannerResponse(
    @SerializedName("bannerText")
    val text: String,
    @SerializedName("bannerTitle")
    val title: String,
    @SerializedName("bannerType")
    val type: String,
)
