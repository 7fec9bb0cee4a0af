package com.garbetix.form.mvi.form

import com.garbetix.form.FormUiEvent
import com.garbetix.form.mvi.delete.DeleteFeature

/**
 * Only Help starts a delete request; all other events return null.
 */
internal class UiEventToDeleteWish(private val binder: FormBinder) :
    (FormUiEvent) -> DeleteFeature.Wish? {

    override fun invoke(event: FormUiEvent): DeleteFeature.Wish? =
        if (event is FormUiEvent.Help) {
            DeleteFeature.Wish.DeleteRequestAction
        } else null
}
