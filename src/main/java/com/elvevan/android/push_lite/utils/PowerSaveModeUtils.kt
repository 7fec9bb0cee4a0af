/*
 * Decides whether the device is in a power-saving state that still applies to this app. A
 * vendor-specific system setting is read on Huawei, Xiaomi, Samsung and HTC devices, and the
 * platform PowerManager flag is used on other devices or when the vendor key is missing.
 * checkPowerSaveMode then clears the result when the package is exempt from battery optimizations.
 */
package com.elvevan.android.push_lite.utils

import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.annotation.RequiresApi

fun checkPowerSaveMode(context: Context): Boolean {
    // True only when power saving is on and the app is not exempt; for example, power saving on
    // with the app exempt gives false.
    return isPowerSaveMode(context) && !isIgnoringBatteryOptimize(context)
}

@RequiresApi(api = Build.VERSION_CODES.M)
private fun isIgnoringBatteryOptimize(context: Context): Boolean {
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
    // Without a PowerManager this gives false, so checkPowerSaveMode then returns the power-save
    // result unchanged.
    return powerManager?.isIgnoringBatteryOptimizations(context.packageName) ?: false
}

private fun isPowerSaveMode(context: Context): Boolean {
    // The platform flag is the default; any of the four manufacturer branches below replaces it.
    var isPsmMode = isPowerSaveModeAndroid(context)

    // The first manufacturer whose name is contained, ignoring case, wins.
    when {
        Build.MANUFACTURER.contains("Huawei", ignoreCase = true) -> isPsmMode =
            isPowerSaveModeHuawei(context)
        Build.MANUFACTURER.contains("Xiaomi", ignoreCase = true) -> isPsmMode =
            isPowerSaveModeXiaomi(context)
        Build.MANUFACTURER.contains("Samsung", ignoreCase = true) -> isPsmMode =
            isPowerSaveModeSamsung(context)
        Build.MANUFACTURER.contains("HTC", ignoreCase = true) -> isPsmMode =
            isPowerSaveModeHTC(context)
    }

    return isPsmMode
}

private fun isPowerSaveModeAndroid(context: Context): Boolean {
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
    return powerManager?.isPowerSaveMode ?: false
}

private fun isPowerSaveModeHTC(context: Context): Boolean {
    return try {
        // Only a value of 1 means on; a missing key falls back to the platform flag.
        Settings.System.getInt(context.contentResolver, "user_powersaver_enable") == 1
    } catch (e: Settings.SettingNotFoundException) {
        isPowerSaveModeAndroid(context)
    }
}

private fun isPowerSaveModeHuawei(context: Context): Boolean {
    return try {
        // Only the value 4 counts as on; a missing key falls back to the platform flag.
        Settings.System.getInt(context.contentResolver, "SmartModeStatus") == 4
    } catch (e: Settings.SettingNotFoundException) {
        isPowerSaveModeAndroid(context)
    }
}

private fun isPowerSaveModeSamsung(context: Context): Boolean {
    // The zero defaults make a missing key look the same as an explicit 0.
    var psmMode = 0
    var psmOnOff = 0

    try {
        psmMode = Settings.System.getInt(context.contentResolver, "psm_switch")
    } catch (e: Settings.SettingNotFoundException) {
        // NOP
    }

    try {
        psmOnOff = Settings.System.getInt(context.contentResolver, "powersaving_switch")
    } catch (e: Settings.SettingNotFoundException) {
        // NOP
    }

    // The platform flag is used when both values are 0. Otherwise either value equal to 1 means
    // on, so psm_switch=2 with powersaving_switch=0 gives false.
    return if (psmMode == 0 && psmOnOff == 0) {
        isPowerSaveModeAndroid(context)
    } else (psmMode == 1 || psmOnOff == 1)
}

private fun isPowerSaveModeXiaomi(context: Context): Boolean {
    return try {
        Settings.System.getInt(context.contentResolver, "POWER_SAVE_MODE_OPEN") == 1
    } catch (e: Settings.SettingNotFoundException) {
        isPowerSaveModeAndroid(context)
    }
}
