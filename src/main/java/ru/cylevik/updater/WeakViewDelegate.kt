/*
 * Property delegate that keeps the assigned view only through a WeakReference; reading it before
 * any assignment, or after the view is collected, throws NullPointerException.
 */
package ru.cylevik.updater

import android.view.View
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WeakViewDelegate<T : View> : ReadWriteProperty<Any?, T> {
    var view: WeakReference<T>? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return view?.get()!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        view = WeakReference(value)
    }
}
