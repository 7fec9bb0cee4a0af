/*
 * Gson data class for a getMessages reply: a nullable message list and a private error string.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

data class SocketGetMessagesDataResponse(
    @SerializedName("messages") val messages: List<SocketMessageResponse>?,
    @SerializedName("error") private val error: String?
)
