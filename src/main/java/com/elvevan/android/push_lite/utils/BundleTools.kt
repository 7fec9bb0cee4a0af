/*
 * Converts incoming data into Bundles that hold only strings. The input can be a raw JSON object
 * string, a Base64-encoded JSON object string, or a string map whose parsedData and enrichedData
 * entries may be Base64-decoded. JSON conversion copies only top-level keys, and each value is
 * read with getString, so nested objects are stored as text.
 */
package com.elvevan.android.push_lite.utils

import android.os.Bundle
import android.util.Base64
import java.io.UnsupportedEncodingException
import org.json.JSONException
import org.json.JSONObject

object BundleTools {
    /**
     * Plain JSON is tried first, and Base64 only when that produced no keys. So an empty JSON
     * object "{}" also leads to the Base64 attempt.
     */
    fun dataToBundle(dataString: String): Bundle {
        val bundle = jsonStringToBundle(dataString)
        if (bundle.size() == 0) {
            return base64JsonStringToBundle(dataString)
        }

        return bundle
    }

    fun dataToBundle(dataMap: Map<String, String>): Bundle = Bundle().apply {
        val itemsBase64Encoding = setOf("parsedData", "enrichedData")
        dataMap.entries.forEach {
            when (it.key) {
                in itemsBase64Encoding -> {
                    // Decoding applies only to the two listed keys, and only when the map's
                    // ednaEncodingMethod entry is exactly "BASE64". The decoded bytes are read as
                    // UTF-8.
                    val value = when (dataMap["ednaEncodingMethod"]) {
                        "BASE64" -> {
                            Base64.decode(it.value, Base64.DEFAULT).let { String(it) }
                        }
                        else -> it.value
                    }

                    putString(it.key, value)
                }

                else -> putString(it.key, it.value)
            }
        }
    }

    private fun toBundle(jsonObject: JSONObject): Bundle = Bundle().apply {
        jsonObject.keys().forEach { key ->
            putString(key, jsonObject.getString(key))
        }
    }

    /**
     * Base64 decoding errors (IllegalArgumentException) and JSON errors both end in an empty
     * Bundle rather than an exception.
     */
    fun base64JsonStringToBundle(base64Str: String?): Bundle {
        return try {
            toBundle(JSONObject(String(Base64.decode(base64Str, Base64.DEFAULT))))
        } catch (e: UnsupportedEncodingException) {
            Bundle()
        } catch (e: IllegalArgumentException) {
            Bundle()
        } catch (e: JSONException) {
            Bundle()
        }
    }

    fun jsonStringToBundle(jsonString: String): Bundle {
        return try {
            toBundle(JSONObject(jsonString))
        } catch (e: JSONException) {
            Bundle()
        }
    }

    fun Map<String, String>.mapToBundle(): Bundle = Bundle().apply {
        forEach { (key, value) ->
            putString(key, value)
        }
    }
}
