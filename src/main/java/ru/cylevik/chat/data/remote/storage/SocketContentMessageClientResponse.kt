/*
 * Gson model of a message written by the client. It implements the sealed SocketContentResponse,
 * so a when expression over that interface must handle it.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketContentMessageClientResponse(
    @SerializedName("type") private val type: SocketTypeResponse,
    @SerializedName("appMarker") private val appMarker: String?,
    @SerializedName("client") private val client: SocketContentClientResponse,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("threadId") private val threadId: Int?,
    @SerializedName("text") val text: String?,
    @SerializedName("attachments")val attachments: List<SocketAttachmentResponse>?,
    @SerializedName("quotes")val quotes: List<SocketQuoteResponse>?
): SocketContentResponse
