/*
 * Holds a sync response with enrichment. It has the same five nullable fields as
 * SyncMessagesResponse's adapter, including the singular JSON keys pushMessage and readMessageId
 * for the plural list properties.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.sync

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.PushMessageDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SyncMessagesWithEnrichmentResponse(
  @Json(name = "needYetAnotherRequest")
  public val needYetAnotherRequest: Boolean?,
  @Json(name = "nextSyncToken")
  public val nextSyncToken: String?,
  @Json(name = "pushMessage")
  public val pushMessages: List<PushMessageDto>?,
  @Json(name = "readMessageId")
  public val readMessageIds: List<String>?,
  @Json(name = "needSessionKey")
  public val needSessionKey: Boolean?,
)
