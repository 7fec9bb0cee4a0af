/*
 * Gson target holding a single nullable hint text.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketQuickHintResponse(
    @SerializedName("text") val text: String?,
)
