/*
 * Rx Consumer that passes each value to its callback; mode 0, 1 or any other value takes the same
 * path.
 */
package ru.cylevik.chat.presentation.view.camera

import io.reactivex.functions.Consumer

internal class SelfieResultConsumer<T>(private val callback: (T) -> Unit, private val mode: Int) : Consumer<T> {
    override fun accept(t: T) {
        when (mode) {
            0 -> callback.invoke(t)
            1 -> callback.invoke(t)
            else -> callback.invoke(t)
        }
    }
}
