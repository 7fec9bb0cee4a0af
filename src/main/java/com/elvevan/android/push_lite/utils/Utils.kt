/*
 * Small helpers for push handling and device reporting. They recognise a push bundle by its
 * required keys, derive a provider id from the package name, and collect memory, device and
 * app-version details.
 */
package com.elvevan.android.push_lite.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Base64
import com.elvevan.android.push_lite.logger.Logger
import org.json.JSONObject

/**
 * The return inside forEach exits isEdnaPush at the first missing key, so the result is true only
 * when every REQUIRED_PUSH_PARAMS key is present. An empty bundle gives false.
 */
fun isEdnaPush(message: Bundle): Boolean = message.keySet().let { keys ->
    REQUIRED_PUSH_PARAMS.forEach { if (keys.contains(it).not()) return false }
    return true
}

fun generateProviderUid(packageName: String): String {
    // The package name goes through Ascii85Utils.encode and then Base64 with NO_WRAP, which gives
    // a single line with no breaks.
    return Ascii85Utils.encode(packageName.toByteArray()).toByteArray()
        .let { Base64.encodeToString(it, Base64.NO_WRAP) }
}

fun getAvailableMemory(context: Context) = try {
    val memInfo = ActivityManager.MemoryInfo()
    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memInfo)
    // Bytes are divided by 1024*1024 to give MiB, so 2147483648 bytes gives 2048. Any failure is
    // logged and gives null.
    memInfo.availMem / 1048576L
} catch (e: Throwable) {
    Logger.e("Unable to get free memory size %s", e.message)
    null
}

fun getDeviceModel() = "${Build.MANUFACTURER} ${Build.MODEL}".replace("\"", "")

fun getDeviceName() = Build.USER.toString().replace("\"", "")

fun getAppVersion(context: Context, packageName: String): String {
    return try {
        val appInfo = context.packageManager?.getPackageInfo(packageName, 0)
        // The result looks like "1.2 (34)". It is "0" when there is no PackageManager or the
        // package is not found.
        appInfo?.let { "${appInfo.versionName} (${appInfo.versionCode})" } ?: "0"
    } catch (e: PackageManager.NameNotFoundException) {
        Logger.e("Unable to get app version %s", e.message)
        "0"
    }
}

fun pushAddressToJson(pnsPushAddress: Map<String, String>) = JSONObject(pnsPushAddress).toString()

private val REQUIRED_PUSH_PARAMS = arrayOf("messageId", "serverMessageId", "chlSentAt")
