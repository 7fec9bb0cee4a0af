/*
 * Adapts a Kotlin function to RxJava's Consumer by handing each accepted value straight to the
 * wrapped callback.
 */
package ru.cylevik.chat.domain.feature

import io.reactivex.functions.Consumer

private class Function1Consumer<T>(private val callback: (t: T) -> Unit) : Consumer<T> {
    @Throws(Exception::class)
    override fun accept(v: T) {
        callback(v)
    }
}
