/*
 * Wire types for event data: a user with a required id, and an exception value whose mechanism,
 * type and value may all be absent.
 */
package com.elvevan.android.push_lite.analytics.dto.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDto(val id: String)

@JsonClass(generateAdapter = true)
data class ValueDto(
    val mechanism: MechanismDto? = null,
    val type: String? = null,
    val value: String? = null,
)
