/*
 * Wraps device info in the single JSON field pushDeviceInfo, which must be present for parsing.
 */
package com.elvevan.android.push_lite.analytics.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManageSettingRequest(
    @Json(name = "pushDeviceInfo")
    val pushDeviceInfo: PushDeviceAnalyticsInfoDto
)
