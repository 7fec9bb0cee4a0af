/*
 * Gson target for a quick-reply option; text and type are declared non-null, and the other four
 * fields are nullable.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketQuickReplyResponse(
    @SerializedName("action") val action: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("text") val text: String,
    @SerializedName("type") val type: String,
    @SerializedName("url") val url: String?,
)
