/*
 * Collects app, device, OS and push-token details into one PushDeviceInfo through a single
 * top-level builder. It reads package, locale, OS version, memory, launcher and system-service
 * data from helper objects and the Android Build class. It turns the push token into a list of
 * PnsPushAddress values and passes everything to the PushDeviceInfo constructor. No state is kept
 * between calls, so each call queries the given context again.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.domain

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.elvevan.android.push_lite.repo.push.remote.model.common.CommonSystemInfo
import com.elvevan.android.push_lite.repo.push.remote.model.common.Platform
import com.elvevan.android.push_lite.utils.CommonUtils
import com.elvevan.android.push_lite.utils.checkPowerSaveMode
import com.elvevan.android.push_lite.utils.getAppVersion
import com.elvevan.android.push_lite.utils.getAvailableMemory
import com.elvevan.android.push_lite.utils.getDeviceModel
import com.elvevan.android.push_lite.utils.getDeviceName
import com.elvevan.android.push_lite.utils.getTimeZoneOffset
import org.json.JSONException
import java.util.Locale

fun buildPushDeviceInfo(
    context: Context,
    appPackagePostfix: String,
    pushToken: String,
    deviceUid: String,
    installationUid: String,
    providerUid: String,
): PushDeviceInfo {
    val packageName = CommonUtils.getPackageName(context)
    // The postfix is appended with no separator, so package "a.b" and postfix "x" give "a.bx".
    val packageNameWithPostfix = "$packageName$appPackagePostfix"
    val deviceId = deviceUid

    // The OS version is destructured into three parts, which fill the major, minor and patch
    // fields in order.
    val (osMajor, osMinor, osPatch) = CommonSystemInfo.getOsVersion()
    val locale: Locale? = CommonUtils.getCurrentLocale(context)

    // An unparsable push token yields no addresses
    val addresses: List<PnsPushAddress> = try {
        // Each map entry becomes one PnsPushAddress built from its key and then its value. Only
        // JSONException is caught, and a null map also ends as an empty list through orEmpty.
        CommonUtils.pushAddressToMap(pushToken)
    } catch (e: JSONException) {
        null
    }?.let { map ->
        map.map { entry ->
            PnsPushAddress(
                entry.key,
                entry.value,
            )
        }
    }.orEmpty()

    // Only the toString form of this result is stored, in memorySize.
    val availableMemoryResult = getAvailableMemory(context)

    val launcherInfo = CommonSystemInfo.getLauncherInfo(context = context)
    val systemServiceInfo = CommonSystemInfo.getSystemServiceInfo(context)

    // appVersion is looked up with the package name without the postfix, while appPackage carries
    // the postfix. A null locale gives an empty country string. The time-zone offset is divided by
    // 1000, so 10800000 becomes 10800.
    return PushDeviceInfo(
        appPackage = packageNameWithPostfix,
        appVersion = getAppVersion(context, packageName = packageName),
        providerUid = providerUid,
        pnsPushAddresses = addresses,
        deviceUid = deviceId,
        installationUid = installationUid,
        osName = "Android ${Build.BOARD}",
        locale = locale?.country.orEmpty(),
        deviceModel = getDeviceModel(),
        deviceName = getDeviceName(),
        version = "3.11.1",
        memorySize = availableMemoryResult.toString(),
        apiLevel = Build.VERSION.SDK_INT,
        timeZoneUTCOffsetSecond = getTimeZoneOffset() / 1000,
        osVersionMajor = osMajor,
        osVersionMinor = osMinor,
        osVersionPatch = osPatch,
        areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled(),
        isPowerSaveModeOn = checkPowerSaveMode(context),
        platform = Platform.ANDROID.int,
        launcherName = launcherInfo.name,
        launcherVersion = launcherInfo.version,
        googlePlayVersion = systemServiceInfo.googlePlayVersion,
        huaweiApiVersion = systemServiceInfo.huaweiApiVersion,
        rustoreVersion = systemServiceInfo.rustoreVersion,
    )
}
