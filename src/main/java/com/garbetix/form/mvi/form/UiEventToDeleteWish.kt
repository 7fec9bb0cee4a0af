/*
 * Only the Help event sends DeleteRequestAction; every other screen event maps to null and sends
 * nothing.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.NavDestination2
import com.garbetix.form.mvi.delete.DeleteFeature

internal class UiEventToDeleteWish(private val binder: FormBinder) :
    (NavDestination2) -> DeleteFeature.Wish? {

    override fun invoke(event: NavDestination2): DeleteFeature.Wish? =
        if (event is NavDestination2.Help) {
            DeleteFeature.Wish.DeleteRequestAction
        } else null
}
