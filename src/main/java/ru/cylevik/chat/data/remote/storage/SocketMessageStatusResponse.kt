/*
 * Gson target for a message status update, tied to a message through its messageId.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

data class SocketMessageStatusResponse(
    @SerializedName("messageId") val messageId: String,
    @SerializedName("status") val status: String,
    @SerializedName("statusAt") private val statusAt: String,
)
