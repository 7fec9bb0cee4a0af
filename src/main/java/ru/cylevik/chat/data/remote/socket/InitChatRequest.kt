/*
 * Gson-serialized socket content that asks the server to initialise a chat for a device, adding a
 * fixed type tag and library version to the caller's fields.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

class InitChatRequest constructor(
    @SerializedName("appMarker") private val appMarker: String?,
    @SerializedName("deviceAddress") private val deviceAddress: String,
    @SerializedName("data") private val data: String,
) : ChatSocketContentRequest {

    @SerializedName("type")
    private val type = "INIT_CHAT"

    /**
     * Always null, so Gson leaves threadId out unless it is set to serialize nulls.
     */
    @SerializedName("threadId")
    private val threadId: Int? = null

    @SerializedName("libVersion")
    private val libVersion = "7.1.0"
}
