package ru.cylevik.updater

import android.view.View
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds the view weakly.
 */
class WeakViewDelegate : ReadWriteProperty<Any?, View> {
    var view: WeakReference<View>? = null

    /**
     * Throws NullPointerException if the view was never set or has been collected.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): View {
        return view?.get()!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: View) {
        view = WeakReference(value)
    }
}
