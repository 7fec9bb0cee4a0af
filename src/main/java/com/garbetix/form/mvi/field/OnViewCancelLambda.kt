/*
 * Emits the Cancel effect through the fragment each time it is invoked.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FormEffect

internal class OnViewCancelLambda(private val fragment: FieldFragment) : Function0<Unit> {

    override fun invoke() = fragment.emitAction(FormEffect.Cancel)
}
