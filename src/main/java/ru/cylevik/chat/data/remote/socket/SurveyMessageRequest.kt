/*
 * Envelope for the getSurveyMessages action, sending only the device address and a token, written
 * under the token key, with an optional correlation id.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

class SurveyMessageRequest(
    @SerializedName("correlationId") private val correlationId: String?,
    @SerializedName("data") private val data: Data,
) {

    @SerializedName("action")
    private val action: String = "getSurveyMessages"

    class Data(
        @SerializedName("deviceAddress") private val deviceAddress: String,
        @SerializedName("token") private val clientToken: String?,
    )
}
