/*
 * Gson model of an operator hints message; quickHints is nullable, so a missing key yields null
 * rather than an empty list.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketContentHintsMessageOperatorResponse(
    @SerializedName("origin") private val origin: String?,
    @SerializedName("quickHints") val quickHints: List<SocketQuickHintResponse>?,
    @SerializedName("type") private val type: SocketTypeResponse
)
