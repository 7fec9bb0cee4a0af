/*
 * Gson model of one unread socket message, filled by JSON key name; only messageId, content and
 * attributes are public, and content is a raw, nullable JsonObject.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class SocketUnreadMessagesResponse(
        @SerializedName("messageId")
        val messageId: String,
        @SerializedName("statusAt")
        private val statusAt: String,
        @SerializedName("notification")
        private val notification: String,
        @SerializedName("content")
        val content: JsonObject?,
        @SerializedName("attributes")
        val attributes: String,
        @SerializedName("important")
        private val important: String
)
