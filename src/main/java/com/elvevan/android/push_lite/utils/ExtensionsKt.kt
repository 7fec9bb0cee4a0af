/*
 * Returns the default time zone id and its raw offset, loads the application's manifest meta-data
 * bundle, and looks up a string resource by name. A missing meta-data bundle or a package lookup
 * failure both surface as MetaConfigurationException.
 */
@file:JvmName("ExtensionsKt")

package com.elvevan.android.push_lite.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.elvevan.android.push_lite.exception.MetaConfigurationException
import java.util.TimeZone

fun getTimeZone(): String = TimeZone.getDefault().id

/**
 * Raw value is based on UTC+0 timezone
 */
fun getTimeZoneOffset(): Int = TimeZone.getDefault().rawOffset

fun Context.getMetaData(): Bundle = try {
    with(packageManager) {
        getApplicationInfo(
            packageName,
            PackageManager.GET_META_DATA
        ).metaData
    } ?: throw MetaConfigurationException("Meta data not found in manifest")
} catch (e: PackageManager.NameNotFoundException) {
    throw MetaConfigurationException("Meta data not found in manifest ${e.localizedMessage}")
}


/**
 * An unknown name gives identifier 0, and getString then throws Resources.NotFoundException.
 */
fun Context.getStringResourceByName(resName: String?): String {
    return getString(resources.getIdentifier(resName, "string", packageName))
}
