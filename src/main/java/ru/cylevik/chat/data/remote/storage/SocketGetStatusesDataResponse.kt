/*
 * Gson data class for a getStatuses reply: a nullable list of message statuses and a private error
 * string.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

data class SocketGetStatusesDataResponse (
    @SerializedName("statuses") val statuses: List<SocketMessageStatusResponse>?,
    @SerializedName("error") private val error: String?
)
