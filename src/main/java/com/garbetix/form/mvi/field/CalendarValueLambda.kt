/*
 * Emits the received string through the fragment as a ValueChanged effect, with no change.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FormEffect

internal class CalendarValueLambda(private val fragment: FieldFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.emitAction(FormEffect.ValueChanged(it))
    }
}
