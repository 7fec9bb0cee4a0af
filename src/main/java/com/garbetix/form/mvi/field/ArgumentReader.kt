package com.garbetix.form.mvi.field

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Reads the dialog arguments from the fragment's bundle, falling back to the property name as key.
 */
internal class ArgumentReader(
    private val key: String?,
    private val defaultValue: Any?
) : (Fragment, KProperty<*>) -> CountryCodeDialogArgs {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): CountryCodeDialogArgs {
        val realKey = key ?: property.name
        // A missing bundle or key falls back to defaultValue; if that is null too, the cast below
        // throws.
        val value: Any? = thisRef.arguments?.get(realKey) ?: defaultValue

        // This check gives an error naming the key instead of a bare cast failure.
        if (value != null && value !is CountryCodeDialogArgs) {
            throw ClassCastException("Property for $realKey has different class type")
        }

        return value as CountryCodeDialogArgs
    }
}
