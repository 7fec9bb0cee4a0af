/*
 * Gson model of an operator welcome message with text, quotes, quick replies, attachments, speech
 * text and the raw received date; it is a SocketContentResponse variant.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketContentWelcomeOperatorResponse(
    @SerializedName("type") private val type: SocketTypeResponse,
    @SerializedName("operator") val operator: SocketOperatorResponse,
    @SerializedName("backendId") private val backendId: Int,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("threadId") private val threadId: Int,
    @SerializedName("quotes") val quotes: List<SocketQuoteResponse>?,
    @SerializedName("quickReplies") val quickReplies: List<SocketQuickReplyResponse>?,
    @SerializedName("attachments") val attachments: List<SocketOptionalResponse>?,
    @SerializedName("tts") val tts: String?,
    @SerializedName("receivedDate") val receivedDate: String,
): SocketContentResponse
