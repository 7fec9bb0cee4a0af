/*
 * Socket content carrying a form submission: the nested answer holds the request type, action, a
 * field name-to-value map, thread id and status, sent alongside appMarker and uuid.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

class SendFormAnswerRequest constructor(
    @SerializedName("form") private val formAnswer: FromAnswer,
    @SerializedName("appMarker") private val appMarker: String?,
    @SerializedName("uuid") private val uuid: String?,
) : ChatSocketContentRequest {
    class FromAnswer(
        @SerializedName("requestType") private val requestType: String,
        @SerializedName("action") private val action: String,
        @SerializedName("fields") private val fields: Map<String, String>,
        @SerializedName("threadId") private val threadId: Int?,
        @SerializedName("status") private val status: FormStatus?,
    )
}
