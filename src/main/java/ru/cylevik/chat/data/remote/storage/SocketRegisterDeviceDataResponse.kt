/*
 * Gson target for a device registration reply with a nullable address and a private nullable
 * error.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

data class SocketRegisterDeviceDataResponse(
    @SerializedName("deviceAddress") val deviceAddress: String?,
    @SerializedName("error") private val error: String?,
)
