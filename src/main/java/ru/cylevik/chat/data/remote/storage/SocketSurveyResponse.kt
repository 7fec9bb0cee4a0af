/*
 * Gson target for a survey: its questions, a hideAfter number and its send identifiers.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketSurveyResponse(
    @SerializedName("created") private val created: String,
    @SerializedName("hideAfter") val hideAfter: Int,
    @SerializedName("id") val id: String,
    @SerializedName("questions") val questions: List<SocketQuestionResponse>,
    @SerializedName("sendStatus") val sendStatus: String,
    @SerializedName("sendingId") val sendingId: String,
    @SerializedName("status") private val status: String,
)
