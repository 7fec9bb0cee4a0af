/*
 * Gson model of a command payload: the command string plus its socket type.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketContentCommandResponse (
    @SerializedName("command") val command: String,
    @SerializedName("type") private val type: SocketTypeResponse
)
