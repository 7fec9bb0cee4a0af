/*
 * Wraps the chatWindow action, reporting for one device address whether the chat window is
 * focused, with an optional correlation id and payload.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

class SendChatWindowActionRequest(
    @SerializedName("correlationId") private val correlationId: String?,
    @SerializedName("data") private val data: Data?,
) {
    @SerializedName("action")
    private val action: String = "chatWindow"

    class Data constructor(
        @SerializedName("deviceAddress") private val deviceAddress: String,
        @SerializedName("focused") private val focused: Boolean,
    )
}
