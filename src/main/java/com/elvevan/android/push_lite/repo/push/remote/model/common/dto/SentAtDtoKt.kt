/*
 * Copies the DTO's millis unchanged into the domain SentAt type.
 */
@file:JvmName("SentAtDtoKt")

package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.elvevan.android.push_lite.repo.push.remote.model.domain.SentAt

internal fun SentAtDto.toSentAt() = SentAt(millis = millis)
