/*
 * Gson model of a welcome menu message. Unlike the other variants, its type is a plain String
 * rather than SocketTypeResponse, and welcomeMenu holds the menu items.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketContentWelcomeMenuResponse(
    @SerializedName("type") val type: String,
    @SerializedName("operator") val operator: SocketOperatorResponse,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("text") val text: String?,
    @SerializedName("receivedDate") val receivedDate: String,
    @SerializedName("welcomeMenu") val welcomeMenu: List<SocketMenuItemResponse>
): SocketContentResponse
