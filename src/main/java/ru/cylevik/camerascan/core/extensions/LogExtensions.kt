/*
 * Gives any object a log tag: its canonical class name, or its simple name when that is null or
 * empty.
 */
package ru.cylevik.camerascan.core.extensions

internal inline val Any.TAG: String
    get() = if (!this::class.java.canonicalName.isNullOrEmpty()) {
        this::class.java.canonicalName!!
    } else {
        this.javaClass.simpleName
    }
