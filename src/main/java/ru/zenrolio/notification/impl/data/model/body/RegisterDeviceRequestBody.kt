/*
 * Request body for device registration. Gson writes all three private fields under their annotated
 * JSON keys.
 */
package ru.zenrolio.notification.impl.data.model.body

import com.google.gson.annotations.SerializedName

data class RegisterDeviceRequestBody(
    @SerializedName("phone")
    private val phone: String,
    @SerializedName("deviceUid")
    private val deviceUid: String,
    @SerializedName("deviceAddress")
    private val deviceAddress: String
)
