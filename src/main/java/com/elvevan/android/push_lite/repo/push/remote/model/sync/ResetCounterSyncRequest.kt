/*
 * Request body that holds only the device address, which must be present and non-null when read
 * from JSON.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.sync

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ResetCounterSyncRequest(
    @Json(name = "deviceAddress")
    val deviceAddress: DeviceAddressWrapper,
)
