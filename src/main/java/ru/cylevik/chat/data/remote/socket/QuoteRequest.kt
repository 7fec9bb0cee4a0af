/*
 * Describes a quoted earlier message by its provider id, with optional text, time, sender and
 * attachments.
 */
package ru.cylevik.chat.data.remote.socket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the class, which reflective Gson
 * serialization depends on.
 */
@Keep
class QuoteRequest(
    @SerializedName("providerId") private val providerId: String,
    @SerializedName("text") private val text: String?,
    @SerializedName("sentAt") private var sentAt: String?,
    @SerializedName("client") private var client: ClientRequest?,
    @SerializedName("attachments") private val attachments: List<AttachmentRequest>?,
)
