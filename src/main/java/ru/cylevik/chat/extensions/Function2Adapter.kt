/*
 * Lets a single two-argument lambda act as both an RxJava BiFunction and a fragment result
 * listener, forwarding each call's arguments to handler.
 */
package ru.cylevik.chat.extensions

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import io.reactivex.functions.BiFunction

/** Адаптер функции из двух аргументов к BiFunction (RxJava) и FragmentResultListener. */
class Function2Adapter(
    val handler: (t: Any?, t1: Any?) -> Any?,
) : BiFunction<Any?, Any?, Any>,
    FragmentResultListener {
    /**
     * Passes the request key and bundle as the two arguments, and ignores the handler's return
     * value.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        handler.invoke(requestKey, result)
    }

    override fun apply(t1: Any, t2: Any): Any {
        return handler.invoke(t1, t2) as List<*>
    }
}
