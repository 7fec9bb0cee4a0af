/*
 * Gson model of an operator-joined event. Its fields match the operator-left model, and only
 * operator, text and display can be read from outside; Gson fills the private fields too.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketContentOperatorJoinedResponse(
    @SerializedName("type") private val type: SocketTypeResponse,
    @SerializedName("operator") val operator: SocketOperatorResponse,
    @SerializedName("backendId") private val backendId: Int,
    @SerializedName("providerId") private val providerId: String,
    @SerializedName("uuid") private val uuid: String,
    @SerializedName("text") val text: String,
    @SerializedName("display") val display: Boolean,
    @SerializedName("receivedDate") private val receivedDate: String
): SocketContentResponse
