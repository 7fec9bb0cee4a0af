/*
 * One message attachment: a nullable result string with optional file metadata.
 */
package ru.cylevik.chat.data.dto

import com.google.gson.annotations.SerializedName

class MessageAttachmentsDto (
    @SerializedName("optional")
    val optional: MessageOptionalDto?,
    @SerializedName("result")
    val result: String?
)
