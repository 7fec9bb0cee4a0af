package com.garbetix.form.embedded

import com.garbetix.form.EmbeddedFormUiEvent
import com.garbetix.form.EmbeddedFormBinder
import com.garbetix.form.mvi.form.FormFeature

internal class EmbeddedFormBinderSetup4(
    private val y: EmbeddedFormBinder
) : (EmbeddedFormUiEvent) -> FormFeature.Wish? {
    override fun invoke(z: EmbeddedFormUiEvent): FormFeature.Wish? {
        with(y) {
            // A validate request becomes a Validate wish for the form; any other event yields null.
            return if (z is EmbeddedFormUiEvent.ValidateRequestedEvent) FormFeature.Wish.Validate
            else null
        }
    }
}
