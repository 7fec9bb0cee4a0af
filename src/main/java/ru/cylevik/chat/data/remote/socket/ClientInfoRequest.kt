/*
 * Content of a CLIENT_INFO frame describing the device and app. Constructor arguments are copied
 * into annotated private fields, which Gson serializes under their SerializedName keys. phone,
 * email, name and threadId are always null, so ChatSocketStorage's Gson, which does not serialize
 * nulls, leaves them out.
 */
package ru.cylevik.chat.data.remote.socket

import android.os.Build
import com.google.gson.annotations.SerializedName

class ClientInfoRequest(
    deviceUid: String,
    clientLocale: String,
    appVersion: String,
    appBundle: String,
    data: String?,
    appMarker: String?,
    mobileGeolocation: MobileGeolocationRequest?
) : ChatSocketContentRequest {

    @SerializedName("type")
    private val type = "CLIENT_INFO"

    @SerializedName("phone")
    private val phone: String? = null

    @SerializedName("email")
    private val email: String? = null

    @SerializedName("name")
    private val name: String? = null

    @SerializedName("os")
    private val os = "Android"

    /**
     * Build values are read when the object is created, not when it is serialized.
     */
    @SerializedName("device")
    private val device: String? = Build.MANUFACTURER

    @SerializedName("appName")
    private val appName = "Example App"

    @SerializedName("deviceUid")
    private val deviceUid: String = deviceUid

    @SerializedName("clientLocale")
    private val clientLocale: String = clientLocale

    @SerializedName("platform")
    private val platform = "Android"

    @SerializedName("osVersion")
    private val osVersion: String = Build.VERSION.RELEASE

    @SerializedName("appVersion")
    private val appVersion: String = appVersion

    @SerializedName("appBundle")
    private val appBundle: String = appBundle

    @SerializedName("libVersion")
    private val libVersion = "7.1.0"

    /**
     * Already a JSON string, so it appears as an escaped string inside the frame rather than as a
     * nested object.
     */
    @SerializedName("data")
    private val data: String? = data

    @SerializedName("threadId")
    private val threadId: Int? = null

    @SerializedName("appMarker")
    private val appMarker: String? = appMarker

    @SerializedName("mobileGeolocation")
    private val mobileGeolocation: MobileGeolocationRequest? = mobileGeolocation
}
