/*
 * Socket content reporting that the survey identified by sendingId was passed; the type is fixed
 * and threadId is always null.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

class SurveyPassedRequest constructor(
    @SerializedName("sendingId") private val sendingId: Int,
    @SerializedName("appMarker") private val appMarker: String?,
) : ChatSocketContentRequest {
    @SerializedName("type")
    private val type: String = "SURVEY_PASSED"

    @SerializedName("threadId")
    private val threadId: Int? = null
}
