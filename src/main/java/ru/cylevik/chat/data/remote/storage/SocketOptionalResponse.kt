/*
 * Gson target whose four fields, name, size, type and url, may each be null.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketOptionalResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("size") val size: Long?,
    @SerializedName("type") val type: String?,
    @SerializedName("url") val url: String?,
)
