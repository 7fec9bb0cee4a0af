/*
 * Gson model of a redirect: the link to open and an optional timeout that arrives as a string.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketContentRedirectResponse(
    @SerializedName("type") private val type: SocketTypeResponse,
    @SerializedName("origin") private val origin: String,
    @SerializedName("appMarker") private val appMarker: String?,
    @SerializedName("aps/sound") private val sound: String?,
    @SerializedName("redirectLink") val redirectLink: String,
    @SerializedName("redirectTimeout") val redirectTimeout: String?,
)
