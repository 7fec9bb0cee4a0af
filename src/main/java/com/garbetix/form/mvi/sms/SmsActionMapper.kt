/*
 * Rx mapping function chosen by kind: 0 turns a Long into a tick via SmsFeature.toTick, and any
 * other kind expects a Form and emits FormLoaded followed by a navigation effect.
 */
package com.garbetix.form.mvi.sms

import com.garbetix.form.model.Form
import com.garbetix.form.model.ResultState
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class SmsActionMapper(private val kind: Int) : Function<Any, Any> {
    override fun apply(it: Any) = when (kind) {
        0 -> SmsFeature.toTick(it as Long)
        else -> Observable.just(SmsFeature.Effect.FormLoaded(it as Form), if((it as Form).state == ResultState.DRAFT) {
            SmsFeature.Effect.Navigation.Proceed
        } else {
            SmsFeature.Effect.Navigation.Dismiss
        })
    }

}
