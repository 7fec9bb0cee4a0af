/*
 * Socket content asking to reopen a thread; only appMarker varies, the type is fixed and threadId
 * is always null.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

class ReopenThreadRequest constructor(
    @SerializedName("appMarker") private val appMarker: String?,
) : ChatSocketContentRequest {

    @SerializedName("type")
    private val type: String = "REOPEN_THREAD"

    @SerializedName("threadId")
    private val threadId: Int? = null
}
