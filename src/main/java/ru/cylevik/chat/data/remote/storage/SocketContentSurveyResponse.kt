/*
 * Gson model of a survey message; the survey body stays an untyped Gson JsonObject rather than a
 * typed class, and rateImageType is a nullable integer.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class SocketContentSurveyResponse(
    @SerializedName("type") private val type: SocketTypeResponse,
    @SerializedName("text") val text: String?,
    @SerializedName("threadId") private val threadId: Int?,
    @SerializedName("rateImageType") val rateImageType: Int?,
    @SerializedName("survey") val survey: JsonObject?
): SocketContentResponse
