/*
 * Moshi model of an error body whose only field is a required serviceError string.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.errors

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ServiceErrorWrapper(
    @Json(name = "serviceError")
    val serviceError: String,
)
