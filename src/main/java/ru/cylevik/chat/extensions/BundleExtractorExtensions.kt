/*
 * Delegates that read a Fragment's arguments or an Activity's intent extras under the given key,
 * or else the property name, and fall back to defaultValue when that entry is missing or null.
 */
package ru.cylevik.chat.extensions

import android.app.Activity
import androidx.fragment.app.Fragment

internal inline fun <reified T> Fragment.args(
    key: String? = null,
    defaultValue: T? = null
) = BundleExtractorDelegate<Fragment, T> { thisRef, property ->
    val key = key ?: property.name

    (thisRef.arguments?.get(key) ?: defaultValue) as T
}

internal inline fun <reified T> Activity.args(
    key: String? = null,
    defaultValue: T? = null
) = BundleExtractorDelegate<Activity, T> { thisRef, property ->
    val key = key ?: property.name

    (thisRef.intent.extras?.get(key) ?: defaultValue) as T
}
