/*
 * Reads a FieldPreview from a fragment's arguments bundle. It looks up the given key, or the
 * property name when the key is null, and falls back to the default value. A stored value of any
 * other type raises ClassCastException.
 */
package com.garbetix.form.embedded

import androidx.fragment.app.Fragment
import com.garbetix.form.model.FieldPreview
import kotlin.reflect.KProperty

internal class ArgsDelegate(private val key: String?, private val defaultValue: Any?) :
    Function2<Fragment, KProperty<*>, FieldPreview> {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): FieldPreview {
        val propertyName = key ?: property.name

        return (thisRef.arguments?.get(propertyName) ?: defaultValue).let {

            // Only a non-null value of the wrong type is rejected here, so the reported error
            // names the key that was looked up.
            if (it !is FieldPreview && it != null) {
                throw ClassCastException("Property for $propertyName has different class type")
            }

            it as FieldPreview
        }
    }
}
