/*
 * Reads a fragment argument by the given key or the property's name and falls back to a default;
 * its shape matches the provider BundleExtractorDelegate takes.
 */
package ru.zenrolio.fragment.core

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

internal class ArgumentValueLookup(private val key: String?, private val defaultValue: Any?) :
    Function2<Fragment, KProperty<*>, Any?> {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): Any? {
        val arguments = thisRef.arguments
        val key = key ?: property.name
        // A missing bundle, missing key or null value yields defaultValue; if that is null too,
        // the read throws.
        val value = if (arguments != null) arguments[key]
            ?: defaultValue else defaultValue
        return if (value != null) return value else throw IllegalStateException("Property $key could not be read")    }
}
