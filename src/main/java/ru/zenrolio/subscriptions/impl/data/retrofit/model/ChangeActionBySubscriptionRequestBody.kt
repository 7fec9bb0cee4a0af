/*
 * Request body naming a subscription by subscription_id and the action string to apply to it.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class ChangeActionBySubscriptionRequestBody(
    @SerializedName("subscription_id")
    val subscriptionId: String,
    @SerializedName("action")
    val action: String
)
