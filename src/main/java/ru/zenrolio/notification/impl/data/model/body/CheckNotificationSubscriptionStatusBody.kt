/*
 * Request body for the status check, which Gson writes under the phone and deviceUid JSON keys.
 */
package ru.zenrolio.notification.impl.data.model.body

import com.google.gson.annotations.SerializedName

data class CheckNotificationSubscriptionStatusBody(
    @SerializedName("phone")
    private val phone: String,
    @SerializedName("deviceUid")
    private val deviceUid: String
)
