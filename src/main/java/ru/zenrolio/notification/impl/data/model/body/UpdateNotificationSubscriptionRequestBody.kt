/*
 * Request body that turns a subscription on or off. setEnabled goes out as a JSON boolean.
 */
package ru.zenrolio.notification.impl.data.model.body

import com.google.gson.annotations.SerializedName

data class UpdateNotificationSubscriptionRequestBody(
    @SerializedName("phone")
    private val phone: String,
    @SerializedName("deviceUid")
    private val deviceUid: String,
    @SerializedName("setEnabled")
    private val setEnabled: Boolean
)
