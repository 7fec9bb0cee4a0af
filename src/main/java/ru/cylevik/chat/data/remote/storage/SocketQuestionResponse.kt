/*
 * Gson target for one survey question, with display text, text, a scale string and a range from
 * minValue to maxValue.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketQuestionResponse(
    @SerializedName("displayText") val displayText: String,
    @SerializedName("id") val id: String,
    @SerializedName("int") private val int: Boolean,
    @SerializedName("kpi") private val kpi: Int,
    @SerializedName("maxValue") val maxValue: Int,
    @SerializedName("minValue") val minValue: Int,
    @SerializedName("scale") val scale: String,
    @SerializedName("sendingId") private val sendingId: String,
    @SerializedName("simple") private val simple: Boolean,
    @SerializedName("text") val text: String,
)
