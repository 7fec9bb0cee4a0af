/*
 * Gson-bound client info response: a token plus an info object kept as raw JSON.
 */
package ru.zenrolio.data.model.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ClientInfoResponseDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("info")
    val info: JsonObject
)
