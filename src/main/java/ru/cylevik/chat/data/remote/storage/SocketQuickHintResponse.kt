package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

/**
 * An empty JSON object still deserializes here, leaving text null.
 */
internal class SocketQuickHintResponse(
    @SerializedName("text") val text: String?,
)
