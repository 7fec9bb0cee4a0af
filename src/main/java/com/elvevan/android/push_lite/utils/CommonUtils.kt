/*
 * Reads the current locale and package name, yielding null or "" when resources or application
 * info are absent, and turns a JSON object string into a string map.
 */
package com.elvevan.android.push_lite.utils

import android.content.Context
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale

object CommonUtils {
    fun getCurrentLocale(context: Context): Locale? {
        return context.resources?.configuration?.locale
    }

    fun getPackageName(context: Context): String = context.applicationInfo?.packageName ?: ""

    /**
     * Throws JSONException on malformed input; nested values become their string form.
     */
    fun pushAddressToMap(jsonPushAddress: String): Map<String, String> {
        val jsonObject = JSONObject(jsonPushAddress)
        val map = HashMap<String, String>()
        jsonObject.keys().forEach { key: String ->
            val rawValue = jsonObject.getString(key)
            map[key] = rawValue
        }
        return map
    }
}
