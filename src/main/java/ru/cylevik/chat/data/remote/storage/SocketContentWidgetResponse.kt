/*
 * Gson model of a widget payload, pairing the nested widget object with appMarker and the socket
 * type.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketContentWidgetResponse (
    @SerializedName("type") private val type: SocketTypeResponse,
    @SerializedName("appMarker") private val appMarker: String,
    @SerializedName("widget") val widget: SocketWidgetResponse
)
