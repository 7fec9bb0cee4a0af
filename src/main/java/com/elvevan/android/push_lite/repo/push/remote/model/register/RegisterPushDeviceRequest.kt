/*
 * Moshi request body for registering a push device. deviceAddress may be null, while
 * pushDeviceInfo is required and maps to the property pushDeviceAnalyticsInfoDto.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.register

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.PushDeviceInfoDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RegisterPushDeviceRequest(
    @field:Json(name = "deviceAddress")
    val deviceAddress: DeviceAddressWrapper?,
    @field:Json(name = "pushDeviceInfo")
    val pushDeviceAnalyticsInfoDto: PushDeviceInfoDto
)
