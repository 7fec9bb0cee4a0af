/*
 * Gson model of an operator message with plain and marked-up text, quotes, quick replies,
 * attachments and optional speech text. It is a SocketContentResponse variant.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketContentMessageOperatorResponse(
    @SerializedName("type") val type: SocketTypeResponse,
    @SerializedName("operator") val operator: SocketOperatorResponse,
    @SerializedName("backendId") private val backendId: Int,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("markedUpText") val markedUpText: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("receivedDate") val receivedDate: String,
    @SerializedName("threadId") private val threadId: Int,
    @SerializedName("quotes") val quotes: List<SocketQuoteResponse>?,
    @SerializedName("quickReplies") val quickReplies: List<SocketQuickReplyResponse>?,
    @SerializedName("attachments") val attachments: List<SocketAttachmentResponse>?,
    @SerializedName("tts") val tts: String?,
    @SerializedName("hideKeyboard") val hideKeyboard: Boolean?,
): SocketContentResponse
