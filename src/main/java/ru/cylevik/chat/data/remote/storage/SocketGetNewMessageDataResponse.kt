/*
 * Gson data class for a getNewMessages reply: lists of undelivered and unread messages plus a Long
 * unread count. Both lists are declared non-null, and the error string is private.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

data class SocketGetNewMessageDataResponse (
    @SerializedName("undeliveredMessages") val undeliveredMessages: List<SocketMessageResponse>,
    @SerializedName("unreadMessages") val unreadMessages: List<SocketUnreadMessagesResponse>,
    @SerializedName("countUnreadMessages") val countUnreadMessages: Long,
    @SerializedName("error") private val error: String?
)
