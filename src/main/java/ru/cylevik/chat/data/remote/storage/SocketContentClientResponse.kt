/*
 * Gson model of the nested client object, holding only a nullable name.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketContentClientResponse (
    @SerializedName("name")
    private val name: String?
)
