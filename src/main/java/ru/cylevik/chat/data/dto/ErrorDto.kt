/*
 * Gson target for an error reply; the JSON key errorCode fills the private code.
 */
package ru.cylevik.chat.data.dto

import com.google.gson.annotations.SerializedName

data class ErrorDto(
    @SerializedName("message")
    val message: String,
    @SerializedName("errorCode")
    private val code: Int
)
