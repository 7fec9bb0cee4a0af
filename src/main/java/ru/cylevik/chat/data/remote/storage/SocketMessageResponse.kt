/*
 * Gson target for one chat message; content and attributes stay untyped Gson trees, with
 * attributes allowed to be an object, array or primitive.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class SocketMessageResponse(
    @SerializedName("messageId") val messageId: String,
    @SerializedName("sentAt") val sentAt: String,
    @SerializedName("notification") private val notification: String?,
    @SerializedName("content") val content: JsonObject?,
    @SerializedName("attributes") val attributes: JsonElement?,
    @SerializedName("important") val important: Boolean,
)
