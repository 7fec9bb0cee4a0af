/*
 * Property delegate that calls extractor on the first read and caches its result; a private
 * sentinel rather than null marks the unread state, so a null result is cached too.
 */
package ru.cylevik.chat.extensions

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class BundleExtractorDelegate<in R, T>(
    val extractor: (R, KProperty<*>) -> T
) : ReadWriteProperty<R, T> {
    private object EMPTY

    private var cachedValue: Any? = EMPTY

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (this.cachedValue == EMPTY)
            this.cachedValue = extractor(thisRef, property)

        return cachedValue as T
    }

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
    }
}
