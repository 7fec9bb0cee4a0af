/*
 * Gson target pairing a button's icon string with its action string.
 */
package ru.zenrolio.subscriptions.api

import com.google.gson.annotations.SerializedName

data class PartsButtonSubscriptionDto(

    @SerializedName("icon")
    var icon: String,

    @SerializedName("action")
    var action: String
)
