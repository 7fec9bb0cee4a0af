/*
 * Gson model naming, by uuid, the message that was deleted.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketContentMessageDeletedResponse (
    @SerializedName("uuid") val uuid: String
)
