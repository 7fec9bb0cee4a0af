/*
 * Keeps a property's View in a WeakReference, so the delegate alone does not keep the view alive.
 */
package ru.cylevik.screenshotdetector

import android.view.View
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class WeakViewDelegate<T : View> : ReadWriteProperty<Any?, T> {

    private var viewRef: WeakReference<T>? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Throws NullPointerException when no view has been set yet or the view has been
        // garbage-collected.
        return viewRef?.get()!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        viewRef = WeakReference(value)
    }
}
