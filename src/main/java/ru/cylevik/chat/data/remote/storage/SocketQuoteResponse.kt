/*
 * Gson target for a quoted message, exposing optional attachments, operator, text and uuid.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class SocketQuoteResponse(
    @SerializedName("attachments") val attachments: List<SocketAttachmentResponse>?,
    @SerializedName("backendId") private val backendId: String,
    @SerializedName("client") private val client: JsonObject?,
    @SerializedName("operator") val operator: SocketOperatorResponse?,
    @SerializedName("providerId") private val providerId: String?,
    @SerializedName("receivedDate") private val receivedDate: String,
    @SerializedName("sentAt") private val sentAt: String,
    @SerializedName("text") val text: String?,
    @SerializedName("uuid") val uuid: String?,
)
