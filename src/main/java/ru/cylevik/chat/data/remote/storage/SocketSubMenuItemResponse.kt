/*
 * Gson target for a submenu entry with a nullable logo and text.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketSubMenuItemResponse(
    @SerializedName("logo") val logo: String?,
    @SerializedName("text") val text: String?,
)
