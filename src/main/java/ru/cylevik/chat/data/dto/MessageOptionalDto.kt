/*
 * Attachment file metadata; unlike the upload variant, name, size and type are declared non-null.
 */
package ru.cylevik.chat.data.dto

import com.google.gson.annotations.SerializedName

class MessageOptionalDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("size")
    val size: Long,
    @SerializedName("type")
    val type: String
)
