/*
 * Maps the DTO to PushMessage, flattening sentAt to its millis.
 */
@file:JvmName("PushMessageDtoKt")

package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage

internal fun PushMessageDto.toPushMessage(serverId: String) = PushMessage(
    fullMessage = fullMessage,
    messageId = "$serverId:$messageId",
    read = read,
    secured = secured,
    sentAt = sentAt.millis,
    sessionKey = sessionKey,
    shortMessage = shortMessage,
    pushAttributes = pushAttributes
)
