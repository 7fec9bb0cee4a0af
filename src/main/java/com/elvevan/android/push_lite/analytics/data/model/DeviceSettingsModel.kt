package com.elvevan.android.push_lite.analytics.data.model

/** Device settings answered by manageSettings: whether events go to the server. */
data class DeviceSettingsModel(val sendRemoteEvents: Boolean)
