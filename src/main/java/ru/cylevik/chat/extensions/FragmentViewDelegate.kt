/*
 * Property delegate that holds a view only through a weak reference. Reading before any
 * assignment, or after the view is collected, throws NullPointerException.
 */
package ru.cylevik.chat.extensions

import android.view.View
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentViewDelegate<T : View> : ReadWriteProperty<Any?, T> {

    private var viewRef: WeakReference<View>? = null

    @Suppress("UNCHECKED_CAST")
    private fun getView(property: KProperty<*>): T {
        return viewRef?.get()!! as T
    }

    private fun setView(property: KProperty<*>, value: T) {
        viewRef = WeakReference(value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getView(property)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        setView(property, value)
    }
}
