/*
 * Gson model of one attachment entry; every field is nullable, so a missing JSON key leaves that
 * field null.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketAttachmentResponse(
    @SerializedName("description")
    val description: String?,
    @SerializedName("optional")
    val optional: SocketOptionalResponse?,
    @SerializedName("result")
    val result: String?
)
