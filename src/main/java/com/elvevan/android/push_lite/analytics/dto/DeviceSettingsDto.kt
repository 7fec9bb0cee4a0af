/*
 * Holds one flag, sendRemoteEvents, which defaults to false when the JSON omits it.
 */
package com.elvevan.android.push_lite.analytics.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceSettingsDto(
    @Json(name = "sendRemoteEvents")
    val sendRemoteEvents: Boolean = false
)
