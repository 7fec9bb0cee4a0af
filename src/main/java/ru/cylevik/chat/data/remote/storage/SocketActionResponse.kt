/*
 * Lists the socket actions a response can belong to. Gson matches the JSON against each
 * @SerializedName string, so a constant can be renamed freely but its string must match the
 * incoming JSON exactly.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

enum class SocketActionResponse {
    @SerializedName("registerDevice")
    RegisterDevice,

    @SerializedName("sendMessage")
    SendMessage,

    @SerializedName("getMessages")
    GetMessages,

    @SerializedName("getStatuses")
    GetStatuses,

    @SerializedName("updateStatuses")
    UpdateStatuses,

    @SerializedName("getNewMessages")
    GetNewMessages,

    @SerializedName("getSurveyMessages")
    GetSurveyMessages,

    @SerializedName("chatWindow")
    ChatWindow
}
