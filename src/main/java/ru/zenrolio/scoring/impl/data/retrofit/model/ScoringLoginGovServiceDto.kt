/*
 * Gson model of the response carrying the nullable digital_url, which the mock loads and maps.
 */
package ru.zenrolio.scoring.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class ScoringLoginGovServiceDto(
    @SerializedName("digital_url") val digitalUrl: String?,
)
