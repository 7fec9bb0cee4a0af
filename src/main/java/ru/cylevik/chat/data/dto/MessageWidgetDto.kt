/*
 * A widget block: an optional title over a nullable list of field rows.
 */
package ru.cylevik.chat.data.dto

import com.google.gson.annotations.SerializedName

class MessageWidgetDto(
    @SerializedName("fields")
    val fields: List<MessageWidgetFieldDto>?,
    @SerializedName("title")
    val title: String?
)
