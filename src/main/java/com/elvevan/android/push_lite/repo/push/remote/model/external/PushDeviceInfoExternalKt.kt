/*
 * Maps a domain PushDeviceInfo plus a separately supplied device address into
 * PushDeviceInfoExternal, renaming osName and areNotificationsEnabled, and takes timezone from
 * getTimeZone at call time instead of from the source object.
 */
@file:JvmName("PushDeviceInfoExternalKt")

package com.elvevan.android.push_lite.repo.push.remote.model.external

import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo
import com.elvevan.android.push_lite.utils.getTimeZone

internal fun PushDeviceInfo.toExternal(deviceAddress: String?): PushDeviceInfoExternal =
  PushDeviceInfoExternal(
    deviceAddress = deviceAddress,
    deviceUID = deviceUid,
    deviceName = deviceName,
    systemName = osName,
    appPackage = appPackage,
    locale = locale,
    timezone = getTimeZone(),
    notificationAlertAllowed = areNotificationsEnabled
  )
