package com.elvevan.android.push_lite.repo.push.remote.model.domain

/**
 * Device data sent on registration; built by buildPushDeviceInfo, mapped by toDto/toExternal.
 */
data class PushDeviceInfo(
    val appPackage: String?,
    val appVersion: String?,
    val providerUid: String?,
    val pnsPushAddresses: List<PnsPushAddress>,
    val deviceUid: String?,
    val installationUid: String?,
    val osName: String,
    val locale: String?,
    val deviceModel: String?,
    val deviceName: String?,
    val version: String?,
    val memorySize: String?,
    val apiLevel: Int,
    val timeZoneUTCOffsetSecond: Int,
    val osVersionMajor: Int,
    val osVersionMinor: Int,
    val osVersionPatch: Int,
    val areNotificationsEnabled: Boolean,
    val isPowerSaveModeOn: Boolean,
    val platform: Int?,
    val launcherName: String?,
    val launcherVersion: String?,
    val googlePlayVersion: String?,
    val huaweiApiVersion: String?,
    val rustoreVersion: String?,
)

/** One push-service address: the service name and its token. */
data class PnsPushAddress(val pns: String, val pnsPushAddress: String)
