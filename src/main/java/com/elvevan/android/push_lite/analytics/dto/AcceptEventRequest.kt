/*
 * Pairs one event with its device info; Moshi maps both fields under the JSON keys event and
 * pushDeviceInfo.
 */
package com.elvevan.android.push_lite.analytics.dto

import com.elvevan.android.push_lite.analytics.dto.event.EventDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptEventRequest(
    @Json(name = "event")
    val event: EventDto,
    @Json(name = "pushDeviceInfo")
    val pushDeviceInfo: PushDeviceAnalyticsInfoDto
)
