/*
 * Maps the domain PushDeviceInfo to PushDeviceInfoDto, copying each field by name and converting
 * every push address with its own toDto.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo

/**
 * Every constructor argument is set explicitly, so no DTO default applies here; the address list
 * keeps its order, and an empty list stays empty.
 */
internal fun PushDeviceInfo.toDto(): PushDeviceInfoDto {
    return PushDeviceInfoDto(
        appPackage = appPackage,
        appVersion = appVersion,
        providerUid = providerUid,
        pnsPushAddresses = pnsPushAddresses.map { it.toDto() },
        deviceUid = deviceUid,
        installationUid = installationUid,
        platform = platform,
        osName = osName,
        osVersionMajor = osVersionMajor,
        osVersionMinor = osVersionMinor,
        osVersionPatch = osVersionPatch,
        locale = locale,
        timeZoneUTCOffsetSecond = timeZoneUTCOffsetSecond,
        memorySize = memorySize,
        version = version,
        apiLevel = apiLevel,
        deviceModel = deviceModel,
        deviceName = deviceName,
        areNotificationsEnabled = areNotificationsEnabled,
        isPowerSaveModeOn = isPowerSaveModeOn,
        launcherName = launcherName,
        launcherVersion = launcherVersion,
        googlePlayVersion = googlePlayVersion,
        huaweiApiVersion = huaweiApiVersion,
        rustoreVersion = rustoreVersion,
    )
}
