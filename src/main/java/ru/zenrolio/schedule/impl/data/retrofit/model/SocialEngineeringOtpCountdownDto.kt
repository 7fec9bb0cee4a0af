/*
 * Gson-mapped response body whose single integer field is read from the JSON key "countdown".
 */
package ru.zenrolio.schedule.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class SocialEngineeringOtpCountdownDto(
    @SerializedName("countdown") val countdown: Int
)
