package com.elvevan.android.push_lite.repo.push.remote.model.sync

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.PushMessageDto
import com.squareup.moshi.JsonClass

/**
 * Answer of getMessages; read and written by SyncMessagesResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
public data class SyncMessagesResponse(
  public val needYetAnotherRequest: Boolean?,
  public val nextSyncToken: String?,
  public val pushMessages: List<PushMessageDto>?,
  public val readMessageIds: List<String>?,
  public val needSessionKey: Boolean?,
)
