/*
 * Holds the test doubles shared by tests: a reflective proxy stub for any app interface, and a
 * DispatchersContainer that runs all work on Dispatchers.Main.
 */
package ru.zenrolio.orders

import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import ru.zenrolio.di.core.DispatchersContainer

/**
 * An implementation of an app interface for tests: each call is recorded as "name(args)" (without
 * the coroutine continuation) and answered by [answer]; null answers Unit/false/0.
 */
inline fun <reified T : Any> stub(
    calls: MutableList<String> = mutableListOf(),
    noinline answer: (name: String, args: List<Any?>) -> Any? = { _, _ -> null }
): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, raw ->
    val args = raw.orEmpty().filterNot { it is Continuation<*> }
    // toString, hashCode and equals are answered before recording, so they never appear in calls,
    // and a stub equals only itself.
    when (method.name) {
        "toString" -> return@newProxyInstance T::class.java.simpleName
        "hashCode" -> return@newProxyInstance System.identityHashCode(proxy)
        "equals" -> return@newProxyInstance proxy === args.firstOrNull()
    }
    // getCurrentUser() records "getCurrentUser()". A suspend call with argument 5 records
    // "name(5)", since its continuation is filtered out.
    calls += "${method.name}(${args.joinToString()})"
    // A non-null answer wins. Otherwise boolean, int and long return types get false, 0 and 0L,
    // void gets null, and every other type gets Unit.
    answer(method.name, args) ?: when (method.returnType) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        Void.TYPE -> null
        else -> Unit
    }
} as T

/** Both dispatchers on the main looper, so a test drives them with the looper. */
object MainDispatchers : DispatchersContainer() {
    /**
     * With IO work also on Main, a test that idles the main looper runs it too.
     */
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.Main
    override val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
}
