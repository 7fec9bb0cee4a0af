/*
 * Gson envelope for a socket event; data stays a raw JsonObject, and correlationId may be null.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class SocketResponse(
    @SerializedName("action") val action: SocketActionResponse,
    @SerializedName("correlationId") val correlationId: String?,
    @SerializedName("data") val data: JsonObject?,
)
