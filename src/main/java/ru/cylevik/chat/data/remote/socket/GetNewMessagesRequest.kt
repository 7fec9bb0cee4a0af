/*
 * Top-level frame with action getNewMessages, a correlation id, and data holding the device
 * address and client token. It is sent directly rather than as ChatSocketContentRequest content.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

class GetNewMessagesRequest(
    correlationId: String?,
    data: Data
) {

    @SerializedName("action")
    private val action = "getNewMessages"

    @SerializedName("correlationId")
    private val correlationId: String? = correlationId

    @SerializedName("data")
    private val data: Data = data

    class Data(
        deviceAddress: String,
        clientToken: String?
    ) {

        @SerializedName("deviceAddress")
        private val deviceAddress: String = deviceAddress

        /**
         * Serialized under the key token.
         */
        @SerializedName("token")
        private val clientToken: String? = clientToken
    }
}
