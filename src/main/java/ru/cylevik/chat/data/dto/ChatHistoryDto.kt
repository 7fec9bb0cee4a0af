/*
 * Gson target for a chat history reply: messages, quick replies, a widget and a keyboard flag,
 * each left null when its key is absent, plus private agent info.
 */
package ru.cylevik.chat.data.dto

import com.google.gson.annotations.SerializedName

class ChatHistoryDto(
    @SerializedName("agentInfo")
    private val agentInfo: AgentInfoDto?,
    @SerializedName("hideKeyboard")
    val hideKeyboard: Boolean?,
    @SerializedName("messages")
    val messages: List<MessageDto>?,
    @SerializedName("quickReplies")
    val quickReplies: List<MessageQuickReplyDto>?,
    @SerializedName("widget")
    val widget: MessageWidgetDto?,
)
