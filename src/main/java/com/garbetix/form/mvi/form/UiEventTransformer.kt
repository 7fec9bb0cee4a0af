package com.garbetix.form.mvi.form

import com.garbetix.form.FormUiEvent

/**
 * Maps UI events to form wishes; null means this transformer ignores the event.
 */
internal class UiEventTransformer(private val binder: FormBinder) :
    (FormUiEvent) -> FormFeature.Wish? {

    override fun invoke(event: FormUiEvent): FormFeature.Wish? = when (event) {
        is FormUiEvent.Cards -> null
        is FormUiEvent.Dashboard -> FormFeature.Wish.Start
        is FormUiEvent.EmptyDestination -> null
        is FormUiEvent.Help -> null
        is FormUiEvent.Profile -> FormFeature.Wish.Refresh
        is FormUiEvent.Settings2 -> FormFeature.Wish.Cancel
        is FormUiEvent.Transfers -> FormFeature.Wish.Close
        is FormUiEvent.ExternalLink -> FormFeature.Wish.Link(event.link)
    }
}
