/*
 * Adapts a Kotlin function to a java.util.function Predicate; every kind casts the result to
 * Boolean, so a null or non-Boolean result throws.
 */
package ru.cylevik.chat.domain.feature

import java.util.function.Predicate

class Function1Predicate(

    val predicate: Function1<Any, Any?>,

    val kind: Int,

    ) : Predicate<Any> {
    override fun test(t: Any): Boolean = when (kind) {
      0 -> predicate(t) as Boolean
      1 -> predicate(t) as Boolean
      2 -> predicate(t) as Boolean
      else -> predicate(t) as Boolean
    }
}
