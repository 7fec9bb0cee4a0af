/*
 * Gson target for one chat message; quotes holds further MessageDto objects, so a quoted message
 * can carry its own quotes, attachments and operator. backendId, origin, receivedDate and type are
 * declared non-null, but Gson sets fields by reflection and does not check Kotlin nullability, so
 * a reply missing these keys still parses.
 */
package ru.cylevik.chat.data.dto

import com.google.gson.annotations.SerializedName

class MessageDto(
    @SerializedName("attachments")
    val attachments: List<MessageAttachmentsDto>?,
    @SerializedName("backendId")
    val backendId: Long,
    @SerializedName("hideKeyboard")
    val hideKeyboard: Boolean?,
    @SerializedName("markedUpText")
    val markedUpText: String?,
    @SerializedName("modified")
    val modifiedDate: String?,
    @SerializedName("operator")
    val operator: ChatOperatorDto?,
    @SerializedName("origin")
    val origin: String,
    @SerializedName("providerId")
    val providerId: String?,
    @SerializedName("quickReplies")
    val quickReplies: List<MessageQuickReplyDto>?,
    @SerializedName("quotes")
    val quotes: List<MessageDto>?,
    @SerializedName("read")
    val read: Boolean?,
    @SerializedName("receivedDate")
    val receivedDate: String,
    @SerializedName("text")
    val text: String?,
    @SerializedName("threadId")
    val threadId: Long?,
    @SerializedName("type")
    val type: String,
    @SerializedName("uuid")
    val uuid: String?
)
