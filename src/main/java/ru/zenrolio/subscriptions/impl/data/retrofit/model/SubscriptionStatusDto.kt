/*
 * Gson model of a subscription status reply, where status is required but title and text are
 * optional.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class SubscriptionStatusDto(
    @SerializedName("status")
    val status: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?
)
