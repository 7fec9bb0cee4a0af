/*
 * Socket content sending a TYPING event with the current draft text for a device address, optional
 * thread and appMarker.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

class TypingRequest constructor(
    @SerializedName("threadId") private val threadId: Int?,
    @SerializedName("appMarker") private val appMarker: String?,
    @SerializedName("deviceAddress") private val deviceAddress: String,
    @SerializedName("draft") private val draft: String,
) : ChatSocketContentRequest {

    @SerializedName("type")
    private val type: String = "TYPING"
}
