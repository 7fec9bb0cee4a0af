/*
 * Emits the Retry effect through the fragment each time it is invoked, and always returns true to
 * its caller.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FormEffect

internal class BindInputRetryLambda(private val fragment: FieldFragment) : Function0<Boolean> {
        override fun invoke(): Boolean {
            fragment.apply { emitAction(FormEffect.Retry) }
            return true
        }
    }
