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

/**
 * Collects app, device and push-token details into one PushDeviceInfo. System state is read fresh
 * on every call.
 */
fun buildPushDeviceInfo(
    context: Context,
    appPackagePostfix: String,
    pushToken: String,
    deviceUid: String,
    installationUid: String,
    providerUid: String,
): PushDeviceInfo {
    val packageName = CommonUtils.getPackageName(context)
    // The postfix goes only into the reported name, e.g. "app" plus ".beta" gives "app.beta".
    val packageNameWithPostfix = "$packageName$appPackagePostfix"
    val deviceId = deviceUid

    val (osMajor, osMinor, osPatch) = CommonSystemInfo.getOsVersion()
    // May be null; countryIso is then an empty string.
    val locale: Locale? = CommonUtils.getCurrentLocale(context)

    // An unparsable push token yields no addresses
    val addresses: List<PnsPushAddress> = try {
        // Only JSONException is caught, and other failures propagate. Each map entry becomes one
        // address, key first.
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

    val availableMemoryResult = context.getAvailableMemory()

    val launcherInfo = CommonSystemInfo.getLauncherInfo(context = context)
    val systemServiceInfo = CommonSystemInfo.getSystemServiceInfo(context)

    // appVersion is looked up with the bare packageName, not the suffixed one. The time zone
    // offset is divided by 1000 with truncation, e.g. 19800000 gives 19800.
    return PushDeviceInfo(
        packageName = packageNameWithPostfix,
        appVersion = context.getAppVersion(packageName = packageName),
        providerUid = providerUid,
        pnsAddresses = addresses,
        deviceId = deviceId,
        installationId = installationUid,
        siHardwareModel = "Android ${Build.BOARD}",
        countryIso = locale?.country.orEmpty(),
        deviceModel = getDeviceModel(),
        deviceName = getDeviceName(),
        sdkVersion = "3.11.1",
        availableDiskSpace = availableMemoryResult.toString(),
        osApi = Build.VERSION.SDK_INT,
        timeZoneOffsetSeconds = getTimeZoneOffset() / 1000,
        siMajorSystemVersion = osMajor,
        siMinorSystemVersion = osMinor,
        siPatchSystemVersion = osPatch,
        enabledNotify = NotificationManagerCompat.from(context).areNotificationsEnabled(),
        pmpEnabled = context.checkPowerSaveMode(),
        platform = Platform.ANDROID.getInt(),
        launcherName = launcherInfo.name,
        launcherVersion = launcherInfo.version,
        googlePlayVersion = systemServiceInfo.googlePlayVersion,
        huaweiApiVersion = systemServiceInfo.huaweiApiVersion,
        rustoreVersion = systemServiceInfo.rustoreVersion,
    )
}
