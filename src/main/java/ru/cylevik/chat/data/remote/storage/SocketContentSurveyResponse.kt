package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

internal class SocketContentSurveyResponse(
    @SerializedName("type") private val type: SocketTypeResponse,
    @SerializedName("text") val text: String?,
    @SerializedName("threadId") private val threadId: Int?,
    @SerializedName("rateImageType") val rateImageType: Int?
): SocketContentResponse
