/*
 * Gson target for one menu entry: an optional logo, optional nested submenu entries, and its text.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketMenuItemResponse(
    @SerializedName("logo") val logo: String?,
    @SerializedName("subMenu") val subMenu: List<SocketSubMenuItemResponse>?,
    @SerializedName("text") val text: String,
)
