package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude, kept as strings, nested under a message's mobileGeolocation key.
 */
class MobileGeolocationRequest constructor(
    @SerializedName("latitude") private val latitude: String,
    @SerializedName("longitude") private val longitude: String,
)
