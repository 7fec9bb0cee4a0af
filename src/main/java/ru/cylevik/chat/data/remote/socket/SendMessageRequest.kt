/*
 * Envelope for the sendMessage action: Data pairs a device address, token and importance flag with
 * any ChatSocketContentRequest, such as a message, typing or survey request.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

class SendMessageRequest(
    @SerializedName("correlationId") private val correlationId: String?,
    @SerializedName("data") private val data: Data,
) {
    @SerializedName("action")
    private val action: String = "sendMessage"

    class Data(
        @SerializedName("deviceAddress") private val deviceAddress: String,
        @SerializedName("content") private val content: ChatSocketContentRequest,
        @SerializedName("token") private val clientToken: String?,
        @SerializedName("important") private val important: Boolean?,
    )
}
