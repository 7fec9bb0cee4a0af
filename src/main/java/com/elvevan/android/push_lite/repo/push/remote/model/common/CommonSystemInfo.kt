/*
 * Collects device details from the Android system: the default home launcher and its version, the
 * OS release split into numbers, and the versions of three service packages. Each lookup catches
 * its expected exception and reports null or -1 in its place, so callers can get partial results.
 * The object keeps no state, so its methods may be called in any order.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.pm.PackageInfoCompat

import com.elvevan.android.push_lite.logger.Logger

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object CommonSystemInfo {

    /**
     * Runs the getprop shell command for propName and keeps only the first line of output. A
     * SecurityException or IOException gives null.
     */
    private fun getSystemProperty(
        propName: String
    ): String? {
        var property: String? = null
        try {
            val stringBuilder = StringBuilder()
            val proc = Runtime.getRuntime().exec("getprop $propName")
            BufferedReader(
                InputStreamReader(proc.inputStream),
                1024
            ).use { `in` ->
                stringBuilder.append(`in`.readLine())
                property = stringBuilder.toString()
            }
        } catch (e: SecurityException) {
            Logger.w("Error on getting system property: ${e.localizedMessage}")
        } catch (e: IOException) {
            Logger.w("Error on getting system property: ${e.localizedMessage}")
        }
        return property
    }

    fun getLauncherInfo(context: Context): LauncherInfo {
        var defaultLauncher: String? = null
        var version: String? = null
        context.packageManager?.let { pm ->
            val intentFilter = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
            pm.resolveActivity(intentFilter, PackageManager.MATCH_DEFAULT_ONLY)
                ?.activityInfo
                ?.packageName
                ?.let { packageName ->
                    defaultLauncher = packageName
                    // Launcher packages whose name contains com.miui take their version from a
                    // system property instead of versionName.
                    version = if (packageName.contains("com.miui")) {
                        getSystemProperty("ro.miui.ui.version.name")
                    } else {
                        try {
                            pm.getPackageInfo(packageName, 0).versionName
                        } catch (e: PackageManager.NameNotFoundException) {
                            Logger.w(e.message)
                            null
                        }
                    }
                }
        }
        return LauncherInfo(
            name = defaultLauncher,
            version = version
        )
    }

    /**
     * Splits Build.VERSION.RELEASE on dots and uses -1 for each missing part, so 8.1.0 gives (8,
     * 1, 0) and 14 gives (14, -1, -1).
     */
    fun getOsVersion(): Triple<Int, Int, Int> {
        var major = -1
        var minor = -1
        var patch = -1
        // A non-numeric part stops parsing and keeps the parts already read, so 12.x gives (12,
        // -1, -1).
        try {
            val version = Build.VERSION.RELEASE
            val nums = version.split(".")
            major = if (nums.isNotEmpty()) {
                nums[0].toInt()
            } else {
                -1
            }
            minor = if (nums.size > 1) {
                nums[1].toInt()
            } else {
                -1
            }
            patch = if (nums.size > 2) {
                nums[2].toInt()
            } else {
                -1
            }
        } catch (ignored: NumberFormatException) {
        }
        return Triple(major, minor, patch)
    }

    /**
     * Each package is looked up separately, so a missing one nulls only its own field.
     */
    fun getSystemServiceInfo(context: Context): SystemServiceInfo {
        var googlePlayVersion: String? = null
        var huaweiApiVersion: String? = null
        var rustoreApiVersion: String? = null

        val packageManager = context.packageManager

        googlePlayVersion = try {
            // Google Play services reports its numeric long version code, while the other two
            // report versionName strings.
            PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo("com.google.android.gms", 0))
                .toString()
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.d("Can't get Google Play Service version: $e")
            null
        }

        huaweiApiVersion = try {
            packageManager.getPackageInfo("com.huawei.hwid", 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.d("Can't get Huawei api service version: $e")
            null
        }

        rustoreApiVersion = try {
            packageManager.getPackageInfo("ru.vk.store", 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.d("Can't get Rustore api service version: $e")
            null
        }

        // Arguments are positional, and the third one fills rustoreVersion.
        return SystemServiceInfo(googlePlayVersion, huaweiApiVersion, rustoreApiVersion)
    }

}
