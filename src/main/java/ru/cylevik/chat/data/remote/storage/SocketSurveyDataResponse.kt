/*
 * Gson target for a survey reply: a nullable list of messages and a private error.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

data class SocketSurveyDataResponse(
    @SerializedName("surveyMessages") val surveyMessages: List<SocketMessageResponse>?,
    @SerializedName("error") private val error: String?,
)
