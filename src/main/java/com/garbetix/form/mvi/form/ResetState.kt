package com.garbetix.form.mvi.form

import kotlin.collections.emptySet

internal class ResetState(
    private val feature: FormFeature
) : () -> FormFeature.State {
    override fun invoke(): FormFeature.State {
        // Throws NullPointerException if the store has no state; other fields carry over.
        val state = feature.store.current()!!
        return state.copy(
            canSubmit = false,
            activeAsync = emptySet()
        )
    }
}
