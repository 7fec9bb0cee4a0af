/*
 * Collects device, OS, launcher, push-service and network details into a single SystemInfo
 * snapshot for analytics. getSystemInfo is the entry point. It reads OS and launcher data from
 * CommonSystemInfo, then calls getNetworkType, which passes the work to getTransport, and
 * getSignalStrength, which chooses a probe based on the granted permissions and the API level. The
 * network helpers report denied permissions, a missing active network or missing data as strings
 * or null. getSystemInfo also turns any exception from the signal probe into text, so the snapshot
 * is still built.
 */
package com.elvevan.android.push_lite.analytics

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrength
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import com.elvevan.android.push_lite.analytics.data.SystemInfo
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.push.remote.model.common.CommonSystemInfo
import com.elvevan.android.push_lite.utils.getDeviceModel
import com.elvevan.android.push_lite.utils.getDeviceName

/**
 * Returns a transport label for the active network, or a fixed message when network-state
 * permission is denied. The check runs first because getTransport assumes that permission is held.
 */
@SuppressLint("MissingPermission")
private fun getNetworkType(context: Context): String {
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) !=
        PackageManager.PERMISSION_GRANTED
    ) {
        return "Permission not granted"
    }

    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return getTransport(context)
}

/**
 * The format of the result depends on the path taken: a cell dBm value, a raw NetworkCapabilities
 * strength, a "Level = n of 4" string, a full SignalStrength dump, a 0 to 4 Wi-Fi level, or a
 * status text. Null means a permission checked here is missing.
 */
@SuppressLint("MissingPermission")
@RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
@Throws(SecurityException::class)
private fun getSignalStrength(context: Context): String? {
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // When READ_CONTACTS is granted, the cell-info path is used and its result is final, even when
    // it is null because fine location is denied. The API-level branches below run only when
    // READ_CONTACTS is not granted.
    var tmp = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
    if (tmp == PackageManager.PERMISSION_GRANTED) {
        return getSignalStrengthTelMenRequirePermission(context)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        tmp = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)

        if (tmp != PackageManager.PERMISSION_GRANTED) {
            return null
        }

        val network = connectivityManager.activeNetwork
            ?: return "Network doesn't active"

        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            ?: return "Network data is null"

        val strength = networkCapabilities.signalStrength

        // Int.MIN_VALUE means the transport reported no strength, so the telephony bar level is
        // used instead. A null SignalStrength yields "Level = null of 4".
        return if (strength != Int.MIN_VALUE) {
            networkCapabilities.signalStrength.toString()
        } else {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val signalStrength = telephonyManager.signalStrength
            val level = signalStrength?.level
            "Level = $level of 4"
        }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // On API 28 the whole SignalStrength object is rendered with toString, so the result lists
        // several fields rather than one number.
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.signalStrength.toString()
    } else {
        tmp = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)

        if (tmp != PackageManager.PERMISSION_GRANTED) {
            return null
        }

        // On older APIs the legacy NetworkInfo API is used. Mobile gives only the extraInfo text,
        // and Wi-Fi gives a bucket from calculateSignalLevel with 5 levels, so the value ranges
        // from 0 to 4.
        var strValue = ""
        val network: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (network != null && network.isConnectedOrConnecting) {
            when (network.type) {
                TYPE_MOBILE -> {
                    strValue = "MOBILE_UNKNOWN_SIGNAL Extra: " +
                            connectivityManager.getNetworkInfo(TYPE_MOBILE)?.extraInfo
                }

                TYPE_WIFI -> {
                    val wifiManager =
                        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiManager.connectionInfo
                    @Suppress("DEPRECATION")
                    val level = WifiManager.calculateSignalLevel(wifiInfo.rssi, 5)
                    strValue = "$level"
                }

                else -> {
                    strValue = "UNKNOWN_SIGNAL"
                }
            }
        } else {
            // A missing or disconnected active network yields "No connection" rather than null.
            strValue = "No connection"
        }
        return strValue
    }
}

/**
 * Returns the dBm of the last registered WCDMA, GSM, LTE or CDMA cell in allCellInfo. The result
 * is null when fine location is denied, when the list is null, or when no registered cell of those
 * types exists.
 */
@SuppressLint("MissingPermission")
@Throws(SecurityException::class)
@RequiresPermission(Manifest.permission.READ_CONTACTS)
private fun getSignalStrengthTelMenRequirePermission(context: Context): String? {
    val tmp = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)

    if (tmp != PackageManager.PERMISSION_GRANTED) {
        return null
    }

    var cellSignalStrength: CellSignalStrength? = null

    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    val cellInfoList = tm.allCellInfo

    if (cellInfoList != null) {
        // Each registered match overwrites the previous one, so when two registered cells are
        // listed, the strength of the later one is returned.
        for (i in cellInfoList.indices) {
            if (cellInfoList[i].isRegistered) {
                if (cellInfoList[i] is CellInfoWcdma) {
                    val cellInfoWcdma = cellInfoList[i] as CellInfoWcdma

                    cellSignalStrength = cellInfoWcdma.cellSignalStrength
                } else if (cellInfoList[i] is CellInfoGsm) {
                    val cellInfoGsm = cellInfoList[i] as CellInfoGsm

                    cellSignalStrength = cellInfoGsm.cellSignalStrength
                } else if (cellInfoList[i] is CellInfoLte) {
                    val cellInfoLte = cellInfoList[i] as CellInfoLte

                    cellSignalStrength = cellInfoLte.cellSignalStrength
                } else if (cellInfoList[i] is CellInfoCdma) {
                    val cellInfoCdma = cellInfoList[i] as CellInfoCdma

                    cellSignalStrength = cellInfoCdma.cellSignalStrength
                }
            }
        }
    }

    // The result is the dbm of the kept CellSignalStrength as text; for example, an LTE cell at
    // -95 dBm gives "-95".
    return cellSignalStrength?.dbm?.toString()
}

internal fun getSystemInfo(context: Context, configuration: Configuration): SystemInfo {
    // Only versions that CommonSystemInfo reports as non-null are added, so the map can be empty.
    // The rustore value is stored under the key "rustoreApiVersion".
    val pushServices = mutableMapOf<String, String>()
    val systemServicesInfo = CommonSystemInfo.getSystemServiceInfo(context = context)
    systemServicesInfo.googlePlayVersion?.let { pushServices["googlePlayVersion"] = it }
    systemServicesInfo.huaweiApiVersion?.let { pushServices["huaweiApiVersion"] = it }
    systemServicesInfo.rustoreVersion?.let { pushServices["rustoreApiVersion"] = it }

    // Infix `and` binds tighter than `!=`, so this tests the masked debuggable bit and is true
    // only for debuggable builds.
    val isDebuggable = 0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
    // The device name from global settings is preferred, and getDeviceName is used when that
    // setting is absent.
    @SuppressLint("HardwareIds")
    val deviceName = Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
        ?: getDeviceName()
    val (major, minor, patch) = CommonSystemInfo.getOsVersion()
    val launcherInfo = CommonSystemInfo.getLauncherInfo(context)
    // Launcher name and version default to "UNKNOWN". The rustore and huawei library versions stay
    // null when getPushClient returns null for "rcm" or "hcm".
    return SystemInfo(
        osName = "Android ${Build.BOARD}",
        osVersionMajor = major,
        osVersionMinor = minor,
        osVersionPatch = patch,
        deviceName = deviceName,
        deviceModel = getDeviceModel(),
        pushServices = pushServices,
        isDebuggable = isDebuggable,
        launcherName = launcherInfo.name ?: "UNKNOWN",
        launcherVersion = launcherInfo.version ?: "UNKNOWN",
        libVersion = "3.11.1",
        libRustoreVersion = configuration.getPushClient("rcm")?.libVersion,
        libHuaweiVersion = configuration.getPushClient("hcm")?.libVersion,
        networkType = getNetworkType(context),
        signalStrength = try {
            // Exceptions from the signal probe, including the SecurityException it declares,
            // become an "Exception: ..." string so the snapshot is still returned.
            getSignalStrength(context)
        } catch (e: Exception) {
            "Exception: $e"
        }
    )
}

/**
 * Returns the first matching transport in a fixed order: Wi-Fi, cellular, Ethernet, Bluetooth. A
 * network with both Wi-Fi and cellular is therefore labelled TRANSPORT_WIFI, and any other
 * transport is TRANSPORT_UNKNOWN.
 */
@SuppressLint("MissingPermission")
@RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
@RequiresApi(Build.VERSION_CODES.M)
private fun getTransport(context: Context): String {
    val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A missing network or missing capabilities give status strings rather than null, so
    // networkType still receives text in these cases.
    val activeNetwork = connectivity.activeNetwork ?: return "Network doesn't active"
    val networkCapabilities = connectivity.getNetworkCapabilities(activeNetwork)
        ?: return "Network data is null"

    val transport = when {
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "TRANSPORT_WIFI"

        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
            "TRANSPORT_CELLULAR"

        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
            "TRANSPORT_ETHERNET"

        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ->
            "TRANSPORT_BLUETOOTH"

        else -> "TRANSPORT_UNKNOWN"
    }

    return transport
}
