package ru.zenrolio.core

import io.reactivex.functions.Consumer

// Passes each value on to the handler chosen by kind.
internal class DispatchConsumer(
    private val callback: (Any?) -> Unit,
    private val kind: Int
) : Consumer<Any> {

    /**
     * Every kind passes the value straight to the callback; 1–2 are Chat's subscribers and 9–13
     * the PDF classes'.
     */
    override fun accept(value: Any?) {
        // Any kind not listed, including negative numbers or numbers above 13, falls through to
        // the load-error handler.
        when (kind) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            5 -> callback(value)
            6 -> callback(value)
            7 -> callback(value)
            8 -> callback(value)
            9 -> callback(value)
            10 -> callback(value)
            11 -> callback(value)
            12 -> callback(value)
            13 -> callback(value)
            else -> callback(value)
        }
    }
}
