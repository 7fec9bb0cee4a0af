package ru.zenrolio.scoring.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * status stays null when the response lacks the "status" key.
 */
data class BindCardStatusResponseDto(
    @SerializedName("status") val status: String?,
)
