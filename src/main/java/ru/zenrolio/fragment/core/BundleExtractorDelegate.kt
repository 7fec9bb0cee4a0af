/*
 * Property delegate that calls its provider on the first read and returns that cached result
 * afterwards; writes are discarded.
 */
package ru.zenrolio.fragment.core

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class BundleExtractorDelegate<R, T>(private val provider: (R, KProperty<*>) -> T) : ReadWriteProperty<R, T> {
    private object EMPTY

    /**
     * The EMPTY marker means "not loaded yet", so a null result is cached too and the provider is
     * not called again.
     */
    private var value: Any? = EMPTY

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        // Assignments are ignored.
    }

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (value == EMPTY) {
            value = provider(thisRef, property)
        }
        return value as T
    }
}
