/*
 * One quick-reply option: id, text and type are declared non-null, while action, imageUrl and url
 * may be absent.
 */
package ru.cylevik.chat.data.dto

import com.google.gson.annotations.SerializedName

class MessageQuickReplyDto(
    @SerializedName("action")
    val action: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String?
)
