/*
 * Holds a quoted message's client name in a private field that Gson fills.
 */
package ru.cylevik.chat.data.dto

import com.google.gson.annotations.SerializedName

class MessageClientDto (
    @SerializedName("name")
    private val name: String?
)
