/*
 * Holds the client name that ChatSocketStorage.sendMessage puts into MessageRequest.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

class ClientRequest(
    @SerializedName("name")
    private val name: String
)
