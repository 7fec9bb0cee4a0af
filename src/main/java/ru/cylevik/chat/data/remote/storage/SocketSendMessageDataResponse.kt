/*
 * Gson target for a send-message reply; both messageId and sentAt may be null.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

data class SocketSendMessageDataResponse(
    @SerializedName("messageId") val messageId: String?,
    @SerializedName("sentAt") private val sentAt: String?,
)
