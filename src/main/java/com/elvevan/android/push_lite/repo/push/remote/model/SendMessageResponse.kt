/*
 * Server reply to a send request, carrying the new message id and its sentAt value.
 */
package com.elvevan.android.push_lite.repo.push.remote.model

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.SentAtDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMessageResponse(
    @Json(name = "messageId") val messageId: String,
    @Json(name = "sentAt") val sentAt: SentAtDto
)
