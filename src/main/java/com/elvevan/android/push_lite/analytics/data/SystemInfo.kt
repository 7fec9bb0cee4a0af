/*
 * Holds one immutable analytics snapshot of device, OS, launcher, library and network details, as
 * built by getSystemInfo, and offers an empty placeholder.
 */
package com.elvevan.android.push_lite.analytics.data

data class SystemInfo(
    val osName: String,
    val osVersionMajor: Int,
    val osVersionMinor: Int,
    val osVersionPatch: Int,
    val deviceName: String,
    val deviceModel: String,
    val pushServices: Map<String, String>,
    val isDebuggable: Boolean?,
    val launcherName: String,
    val launcherVersion: String,
    val libVersion: String,
    val libRustoreVersion: String?,
    val libHuaweiVersion: String?,
    val networkType: String?,
    val signalStrength: String?
) {
    companion object {
        /**
         * Builds a placeholder with empty strings, zero version parts, an empty map and null in
         * every nullable field. isDebuggable is null here, whereas getSystemInfo always sets it.
         */
        fun empty(): SystemInfo = SystemInfo(
            osName = "",
            osVersionMajor = 0,
            osVersionMinor = 0,
            osVersionPatch = 0,
            deviceName = "",
            deviceModel = "",
            pushServices = mapOf(),
            isDebuggable = null,
            launcherName = "",
            launcherVersion = "",
            libVersion = "",
            libRustoreVersion = null,
            libHuaweiVersion = null,
            networkType = null,
            signalStrength = null
        )
    }
}
