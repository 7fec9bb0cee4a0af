/*
 * Moshi model of a server error body: an optional service error string and an optional nested
 * system error. Either may be null.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.errors

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ServerErrorDto(
    @Json(name = "serviceError")
    val serviceError: String?,
    @Json(name = "systemError")
    val systemError: SystemErrorDto?,
)
