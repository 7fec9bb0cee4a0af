/*
 * Gson model of an edit to an operator message: the new plain and marked-up text, the uuid of the
 * edited message, and the raw modification date string.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketContentMessageModifiedOperatorResponse (
    @SerializedName("type") private val type: SocketTypeResponse,
    @SerializedName("text") val text: String?,
    @SerializedName("markedUpText") val markedUpText: String?,
    @SerializedName("modified") val modifiedDate: String,
    @SerializedName("uuid") val uuid: String?
): SocketContentResponse
