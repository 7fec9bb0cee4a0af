/*
 * Holds the device settings read from the JSON key deviceSettings, which cannot be omitted.
 */
package com.elvevan.android.push_lite.analytics.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManageSettingResponse(
    @Json(name = "deviceSettings")
    val deviceSettings: DeviceSettingsDto
)
