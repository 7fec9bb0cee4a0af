/*
 * Adapts the actor's validateField into a two-argument function, so callers can validate a field
 * against any given state snapshot.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.Field

internal class ValueChangeValidator(
    private val actor: FormFeature.ActorImpl
) : (Field, FormFeature.State) -> String? {
    /**
     * Returns actor.validateField's nullable result unchanged.
     */
    override fun invoke(it: Field, state: FormFeature.State): String? {
        return actor.validateField(it, state)
    }
}
