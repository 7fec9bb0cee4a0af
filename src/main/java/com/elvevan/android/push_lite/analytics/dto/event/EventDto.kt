package com.elvevan.android.push_lite.analytics.dto.event

import com.squareup.moshi.JsonClass

/**
 * Event payload with message, context and error data.
 *
 * @property level Logging level.
 * @property message Event message.
 * @property exception Optional exception data.
 * @property extra Additional data included with the event.
 * @property tags Key-value tags of the event.
 * @property user User data of the event.
 * @property sdk SDK information.
 * @property environment Environment in which the event was generated.
 * @property params Message parameters.
 * @property logger Logger name.
 */
@JsonClass(generateAdapter = true)
data class EventDto(
    val environment: String,
    val exception: ExceptionDto? = null,
    val extra: Map<String, String>? = null,
    val level: String? = null,
    val logger: String? = null,
    val sdk: SdkDto? = null,
    val tags: Map<String, String>? = null,
    val user: UserDto? = null,
    val message: String? = null,
    val params: List<String>? = null,
)
