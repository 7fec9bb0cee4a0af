/*
 * Lets one Kotlin function object act as an RxJava BiFunction or as a Predicate: apply calls it
 * with two arguments, test with one.
 */
package ru.cylevik.chat.domain.feature

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate

class RxBiFunctionAdapter(

    // a Function2 when used as BiFunction, a Function1 when used as Predicate
    val function: Function<*>,

    val kind: Int,

    ) : BiFunction<Any, Any, Any>, Predicate<Any> {
    /**
     * Both branches expect a ChatEffect.HistoryLoaded, and any other result throws.
     */
    override fun apply(t1: Any, t2: Any): Any = when (kind) {
      0 -> (function as Function2<Any, Any, Any?>)(t1, t2) as ChatEffect.HistoryLoaded
      else -> (function as Function2<Any, Any, Any?>)(t1, t2) as ChatEffect.HistoryLoaded
    }

    /**
     * Casts the function's result to Boolean, so a null or non-Boolean result throws.
     */
    override fun test(t: Any): Boolean = (function as Function1<Any, Any?>)(t) as Boolean
}
