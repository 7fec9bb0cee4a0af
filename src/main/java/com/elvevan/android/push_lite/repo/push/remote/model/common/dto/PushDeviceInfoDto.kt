package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.elvevan.android.push_lite.repo.push.remote.model.legacy.DictEntry
import com.squareup.moshi.JsonClass

/**
 * Wire form of PushDeviceInfo; read and written by PushDeviceInfoDtoJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class PushDeviceInfoDto(
    val appPackage: String? = null,
    val appVersion: String? = null,
    val providerUid: String? = null,
    val deviceUid: String? = null,
    val installationUid: String? = null,
    val osName: String,
    val locale: String? = null,
    val deviceModel: String? = null,
    val deviceName: String? = null,
    val version: String? = null,
    val memorySize: String? = null,
    val apiLevel: Int = 0,
    val timeZoneUTCOffsetSecond: Int = 0,
    val osVersionMajor: Int = 0,
    val osVersionMinor: Int = 0,
    val osVersionPatch: Int = 0,
    val areNotificationsEnabled: Boolean = false,
    val isPowerSaveModeOn: Boolean = false,
    val pnsPushAddresses: List<PnsPushAddressDto>,
    val permissions: List<DictEntry>? = null,
    val platform: Int? = null,
    val launcherName: String? = null,
    val launcherVersion: String? = null,
    val googlePlayVersion: String? = null,
    val huaweiApiVersion: String? = null,
    val rustoreVersion: String? = null,
)
