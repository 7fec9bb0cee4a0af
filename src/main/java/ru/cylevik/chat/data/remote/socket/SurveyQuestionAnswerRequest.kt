/*
 * Socket content answering one survey question: sendingId and questionId identify it, text and
 * rate carry the answer, and comment is optional.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

class SurveyQuestionAnswerRequest constructor(
    @SerializedName("sendingId") private val sendingId: Int,
    @SerializedName("questionId") private val questionId: Int,
    @SerializedName("text") private val text: String,
    @SerializedName("comment") private val comment: String?,
    @SerializedName("rate") private val rate: Int,
    @SerializedName("threadId") private val threadId: Int?,
    @SerializedName("appMarker") private val appMarker: String?,
) : ChatSocketContentRequest {
    @SerializedName("type")
    private val type: String = "SURVEY_QUESTION_ANSWER"
}
