/*
 * Emits the Retry effect through the fragment; unlike BindInputRetryLambda it returns nothing.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FormEffect

internal class OnViewRetryLambda(private val fragment: FieldFragment) : Function0<Unit> {
        override fun invoke() = fragment.emitAction(FormEffect.Retry)
    }
