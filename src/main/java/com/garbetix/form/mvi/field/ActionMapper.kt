/*
 * Maps an emitted item to a field message picked by kind, so one class can serve as the RxJava map
 * function for several streams.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.RawInput
import io.reactivex.Observable

internal class ActionMapper(
    val kind: Int,
) : io.reactivex.functions.Function<
        Any,
        Any
        > {
    override fun apply(it: Any): Any {
        // Kinds 0 and 1 return the message itself. Any other kind wraps it in a one-item
        // Observable. An input of the wrong type throws ClassCastException.
        return when (kind) {
            0 -> FieldFeature.Wish.ChangeClipboard(it as String)
            1 -> FieldFeature.FieldEffect.ChangeSearch(it as String)
            else -> Observable.just(
                FieldFeature.FieldEffect.ChangeClipboard(it as RawInput)
            )
        }
    }
}
