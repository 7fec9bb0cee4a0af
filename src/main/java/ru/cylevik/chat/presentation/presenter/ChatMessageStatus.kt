/*
 * Message delivery states: Gson reads "delivered" and "read" in lowercase, and SEND by its
 * constant name.
 */
package ru.cylevik.chat.presentation.presenter

import com.google.gson.annotations.SerializedName

enum class ChatMessageStatus {
    SEND,

    @SerializedName(value = "delivered")
    DELIVERED,

    @SerializedName(value = "read")
    READ
}
