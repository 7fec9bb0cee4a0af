/*
 * Gson model of chat settings; voiceAssistant is nullable, so a missing key is distinct from
 * false.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketContentSettingsResponse(
    @SerializedName("type") private val type: SocketTypeResponse,
    @SerializedName("voiceAssistant") val voiceAssistant: Boolean?
)
