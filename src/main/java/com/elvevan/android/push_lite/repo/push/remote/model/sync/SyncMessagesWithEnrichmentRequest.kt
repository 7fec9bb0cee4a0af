/*
 * Holds the body of a sync request with enrichment. Each property maps to the JSON key of the same
 * name. batchSize and deviceAddress are non-null, while location, session key and sync token may
 * be null.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.sync

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SyncMessagesWithEnrichmentRequest(
  @Json(name = "batchSize")
  public val batchSize: Int,
  @Json(name = "deviceAddress")
  public val deviceAddress: DeviceAddressWrapper,
  @Json(name = "latitude")
  public val latitude: String?,
  @Json(name = "longitude")
  public val longitude: String?,
  @Json(name = "sessionKey")
  public val sessionKey: String?,
  @Json(name = "syncToken")
  public val syncToken: String?,
)
