/*
 * Reads the feature's state at call time, not at construction, and returns a copy with the async
 * actions set cleared.
 */
package com.garbetix.form.mvi.form

import kotlin.collections.emptySet

internal class ResetState(
    private val feature: FormFeature
) : () -> FormFeature.State {
    override fun invoke(): FormFeature.State {
        // Other fields carry over.
        val state = feature.state
        return state.copy(
            asyncActions = emptySet()
        )
    }
}
