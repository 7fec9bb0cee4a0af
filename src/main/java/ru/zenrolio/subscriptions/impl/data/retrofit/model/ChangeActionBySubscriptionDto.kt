/*
 * Carries a response of two optional messages and an optional integer code, any of which may be
 * null.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class ChangeActionBySubscriptionDto(
    @SerializedName("message")
    val message: String?,
    @SerializedName("message_2")
    val message2: String?,
    @SerializedName("code")
    val code: Int?,
)
