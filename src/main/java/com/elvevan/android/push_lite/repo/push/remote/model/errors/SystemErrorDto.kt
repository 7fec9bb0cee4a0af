/*
 * Moshi model of a system error that carries a required error code and a required description,
 * both strings.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.errors

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SystemErrorDto(
    @Json(name = "errorCode")
    val errorCode: String,
    @Json(name = "errorDescription")
    val errorDescription: String,
)
