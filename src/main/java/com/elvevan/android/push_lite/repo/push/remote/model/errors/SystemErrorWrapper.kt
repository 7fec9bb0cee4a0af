/*
 * Moshi model for a JSON object whose one required key, systemError, holds a SystemErrorDto.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.errors

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SystemErrorWrapper(
    @field:Json(name = "systemError")
    val systemError: SystemErrorDto
)
