package com.garbetix.form.mvi.field

import com.garbetix.form.RawInput
import com.garbetix.form.mvi.field.FieldFeature.Effect.ChangeClipboardEffect
import com.garbetix.form.mvi.field.FieldFeature.Effect.ChangeSearchEffect
import io.reactivex.Observable

class ActionMapper(
    val kind: Int,
) : io.reactivex.functions.Function<
        Any?,
        Any?
        > {
    override fun apply(it: Any?): Any? {
        // kind picks the mapping: 0 and 1 expect a String, any other kind a RawInput, and a wrong
        // input type throws ClassCastException.
        return when (kind) {
            0 -> toClipboardAction(it as String)
            1 -> ChangeSearchEffect(it as String)
            else -> Observable.just(
                ChangeClipboardEffect(
                    rawInput = it as RawInput
                )
            )
        }
    }
}
