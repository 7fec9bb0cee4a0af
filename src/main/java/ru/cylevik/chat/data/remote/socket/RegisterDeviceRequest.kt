/*
 * Builds the registerDevice socket action: an optional correlation id plus a Data payload that
 * pairs caller-supplied app, provider, push and device identifiers with device facts read from the
 * Android build constants and the default time zone.
 */
package ru.cylevik.chat.data.remote.socket

import android.os.Build
import com.google.gson.annotations.SerializedName
import java.util.Calendar

class RegisterDeviceRequest constructor(
    @SerializedName("correlationId") private val correlationId: String?,
    @SerializedName("data") private val data: Data?,
) {
    @SerializedName("action")
    private val action = "registerDevice"

    class Data constructor(
        @SerializedName("appPackage") private val appPackage: String,
        @SerializedName("appVersion") private val appVersion: String,
        @SerializedName("providerUid") private val providerUid: String,
        @SerializedName("pnsPushAddress") private val pnsPushAddress: String,
        @SerializedName("deviceUid") private val deviceUid: String,
        @SerializedName("locale") private val locale: String,
        @SerializedName("token") private val clientToken: String?,
    ) {
        @SerializedName("osName")
        private val osName = "Android"

        @SerializedName("osVersion")
        private val osVersion = Build.VERSION.RELEASE

        /**
         * Computed once when each Data is constructed; displayName gives the zone's long localized
         * name, not its id.
         */
        @SerializedName("timeZone")
        private val timeZone = Calendar.getInstance().timeZone.displayName

        /**
         * Manufacturer and model joined by one space, while deviceModel below carries the model
         * alone.
         */
        @SerializedName("deviceName")
        private val deviceName = Build.MANUFACTURER + " " + Build.MODEL

        @SerializedName("deviceModel")
        private val deviceModel = Build.MODEL
    }
}
