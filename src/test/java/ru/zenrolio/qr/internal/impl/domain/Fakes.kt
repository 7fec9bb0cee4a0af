/*
 * Builds implementations of interfaces at runtime with a JDK dynamic proxy, so tests can record
 * calls and script answers by method name, with defaults for anything left unscripted.
 */
package ru.zenrolio.qr.internal.impl.domain

import java.lang.reflect.Proxy

/** A stand-in of [T] that reports each call to [onCall] and answers with a plain value of the return type. */
inline fun <reified T> fake(noinline onCall: (name: String, args: List<Any?>) -> Any? = { _, _ -> null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        val list = args?.toList().orEmpty()
        // The Object methods are answered here and never reach onCall, so a fake prints, hashes
        // and compares by identity.
        when (method.name) {
            "toString" -> "fake ${T::class.java.simpleName}"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === list.firstOrNull()
            else -> onCall(method.name, list) ?: when (method.returnType) {
                // An unscripted String return echoes the method name and its arguments, leaving
                // out the continuation argument that a suspend method receives.
                String::class.java -> method.name + list.filterNot { it is kotlin.coroutines.Continuation<*> }
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                // Primitive returns need non-null defaults because a proxy returning null for a
                // primitive type throws; a suspend method, whose last argument is a continuation,
                // gets Unit back and completes immediately.
                java.lang.Long.TYPE -> 0L
                else -> if (method.returnType == Void.TYPE || list.lastOrNull() is kotlin.coroutines.Continuation<*>) Unit else null
            }
        }
    } as T
