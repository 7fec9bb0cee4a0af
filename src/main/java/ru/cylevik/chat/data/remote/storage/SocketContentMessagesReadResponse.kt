/*
 * Gson model of a read notice; readInMessageIds arrives as a single string, not as a list.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketContentMessagesReadResponse (
    @SerializedName("type") private val type: SocketTypeResponse,
    @SerializedName("readInMessageIds") val readInMessageIds: String
): SocketContentResponse
