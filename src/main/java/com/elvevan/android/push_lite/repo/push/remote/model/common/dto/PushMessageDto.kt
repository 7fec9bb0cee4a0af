/*
 * Describes one push message as it arrives in JSON, with each property bound to the key of the
 * same name; nullable properties may be absent or null, while the adapter requires the others.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushMessageDto(
    @field:Json(name = "fullMessage") val fullMessage: String?,
    @field:Json(name = "messageId") val messageId: String,
    @field:Json(name = "read") val read: Boolean,
    @field:Json(name = "secured") val secured: Boolean,
    @field:Json(name = "sentAt") val sentAt: SentAtDto,
    @field:Json(name = "sessionKey") val sessionKey: String?,
    @field:Json(name = "shortMessage") val shortMessage: String,
    @field:Json(name = "pushAttributes") val pushAttributes: Map<String, String>?
)
