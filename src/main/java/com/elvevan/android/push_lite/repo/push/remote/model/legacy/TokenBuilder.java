/*
 * Collects device and app details: the app version string, free memory, current locale, device
 * model and user strings, and a dotted Wi-Fi address. Each method stands alone and reads a
 * Context, Build constants or a WifiInfo; lookup failures mostly yield "0" or null rather than
 * exceptions, except in getRouterIpAddress.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.legacy;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.elvevan.android.push_lite.logger.Logger;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TokenBuilder {

    @NonNull
    public String getAppVersion(@NonNull Context context, @NonNull String pkgName) {

        try {
            final PackageManager packageManager = context.getPackageManager();

            if (packageManager != null) {

                final PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, 0);

                if (packageInfo != null) {
                    // Formats name plus code, e.g. versionName "2.1" and versionCode 15 give "2.1
                    // (15)"; a missing package manager, package info or package name falls back to
                    // "0".
                    return packageInfo.versionName + " (" + packageInfo.versionCode + ")";
                }
            }

            return "0";
        } catch (PackageManager.NameNotFoundException e) {

            Logger.e("Unable to get app version %s", e.getMessage());

            return "0";
        }
    }

    @Nullable
    public Long getAvailableMemory(@NonNull Context context) {

        try {
            final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            activityManager.getMemoryInfo(memoryInfo);

            // Converts bytes to whole mebibytes by dividing by 1,048,576, e.g. 3,221,225,472 bytes
            // gives 3072; any failure, such as a null ActivityManager, is logged and yields null.
            return memoryInfo.availMem / 0x100000L;
        } catch (Throwable throwable) {
            Logger.e("Unable to get free memory size %s", throwable.getMessage());
        }

        return null;
    }

    @Nullable
    public Locale getCurrentLocale(@NonNull Context context) {

        final Resources resources = context.getResources();

        if (resources != null) {

            Configuration configuration = resources.getConfiguration();

            if (configuration != null) {

                return configuration.locale;
            }
        }

        return null;
    }

    public String getDeviceModel() {

        return (Build.MANUFACTURER + " " + Build.MODEL).replace("\"", "");
    }

    public String getDeviceName() {

        return String.valueOf(Build.USER).replace("\"", "");
    }

    public String getRouterIpAddress(WifiInfo wifiInfo) throws UnknownHostException {

        // getIpAddress packs the first octet into the lowest byte, while toByteArray returns
        // big-endian bytes, so the loop reverses them: 0x0100A8C0 becomes C0 A8 00 01, which
        // prints as 192.168.0.1. getByAddress accepts only 4- or 16-byte arrays and otherwise
        // throws UnknownHostException to the caller.
        byte[] intBytes = BigInteger.valueOf(wifiInfo.getIpAddress()).toByteArray();

        for (int i = 0; i < intBytes.length / 2; i++) {

            byte tmp = intBytes[i];

            intBytes[i] = intBytes[intBytes.length - i - 1];
            intBytes[intBytes.length - i - 1] = tmp;
        }

        InetAddress inetAddress = InetAddress.getByAddress(intBytes);

        return inetAddress.getHostAddress();
    }

    public enum TokenFailCause {NO_PUSH_TOKEN, NO_CONTEXT, NO_DEVICE_ID, BAD_ENCODING}
}
