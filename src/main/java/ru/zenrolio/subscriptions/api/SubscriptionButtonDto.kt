package ru.zenrolio.subscriptions.api

import com.google.gson.annotations.SerializedName

/**
 * Gson-filled button text and action. Both are lateinit, so reading one that was never set throws.
 */
class SubscriptionButtonDto {
    @SerializedName("text")
    lateinit var text: String

    @SerializedName("action")
    lateinit var action: String
}
