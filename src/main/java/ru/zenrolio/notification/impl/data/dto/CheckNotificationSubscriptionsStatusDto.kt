/*
 * Gson fills isEnabled from the JSON key "subscription".
 */
package ru.zenrolio.notification.impl.data.dto

import com.google.gson.annotations.SerializedName

data class CheckNotificationSubscriptionsStatusDto(
    @SerializedName("subscription")
    val isEnabled: Boolean
)
