/*
 * Maps screen events to form wishes: start, refresh, cancel, close, or opening an external link.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.NavDestination2

internal class UiEventTransformer(private val binder: FormBinder) :
    (NavDestination2) -> FormFeature.Wish? {

    /**
     * Cards and Help give null because the scan and delete transformers handle them; with no else
     * branch, a new destination fails to compile until mapped.
     */
    override fun invoke(event: NavDestination2): FormFeature.Wish? = when (event) {
        is NavDestination2.Cards -> null
        is NavDestination2.Dashboard -> FormFeature.Wish.Start
        is NavDestination2.EmptyDestination -> null
        is NavDestination2.Help -> null
        is NavDestination2.Profile -> FormFeature.Wish.Refresh
        is NavDestination2.Settings2 -> FormFeature.Wish.Cancel
        is NavDestination2.Transfers -> FormFeature.Wish.Close
        is NavDestination2.ExternalLink -> FormFeature.Wish.Link(event.link)
    }
}
