/*
 * Gson model announcing an opened thread, carrying its required integer threadId.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketContentThreadOpenedResponse(
    @SerializedName("type") private val type: SocketTypeResponse,
    @SerializedName("threadId") val threadId: Int
): SocketContentResponse
