package com.garbetix.form

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that initializes its value on the first request
 *
 * @property initializer initializer, should give the value for the property
 * */
class DelayedValueProperty<R, T>(private val initializer: (R, KProperty<*>) -> T) : ReadWriteProperty<R, T> {

    /**
     * The private marker separates "not set" from null, so a null value is kept and not
     * recomputed.
     */
    protected var value: Any? = UnsetMarker

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (value == UnsetMarker) {
            value = initializer(thisRef, property)
        }
        return value as T
    }

    /**
     * Setting a value before the first read means initializer is never called.
     */
    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        this.value = value
    }

    private object UnsetMarker
}
