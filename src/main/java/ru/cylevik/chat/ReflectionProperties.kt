/*
 * Builds a Kotlin mutable property reference for a named property of a class from its JVM
 * signature by wrapping the standard library's MutablePropertyReference1Impl.
 */
package ru.cylevik.chat

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

internal object ReflectionProperties {
    fun createMutableProperty(accessClass: Class<*>, name: String, signature: String): KMutableProperty1<*, *> =
        Reflection.mutableProperty1(
            MutablePropertyReference1Impl(
                accessClass,
                name,
                signature,
                0,
            )
        )
}
