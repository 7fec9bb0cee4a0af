/*
 * Wraps the message send time, read from the "millis" key of a JSON object.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SentAtDto(
    @field:Json(name = "millis") val millis: Long
)
