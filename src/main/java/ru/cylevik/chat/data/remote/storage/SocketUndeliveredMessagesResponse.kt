/*
 * Gson model of one undelivered socket message: each property is filled from the JSON key in its
 * SerializedName annotation, all are private, and content stays a raw JsonObject that may be null.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class SocketUndeliveredMessagesResponse(
        @SerializedName("messageId")
        private val messageId: String,
        @SerializedName("statusAt")
        private val statusAt: String,
        @SerializedName("notification")
        private val notification: String,
        @SerializedName("content")
        private val content: JsonObject?,
        @SerializedName("attributes")
        private val attributes: String,
        @SerializedName("important")
        private val important: String
)
