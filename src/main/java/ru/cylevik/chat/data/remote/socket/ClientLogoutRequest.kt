/*
 * CLIENT_LOGOUT content carrying only appMarker, wrapped in the shared envelope by
 * sendClientLogout.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

class ClientLogoutRequest(
    appMarker: String?
) : ChatSocketContentRequest {

    @SerializedName("type")
    private val type = "CLIENT_LOGOUT"

    @SerializedName("appMarker")
    private val appMarker: String? = appMarker
}
