/*
 * Only the Cards event starts a scan; every other screen event maps to null, so the scan feature
 * gets nothing.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.NavDestination2
import com.garbetix.form.mvi.scan.ScanFeature

internal class UiEventToScanWish(private val binder: FormBinder) :
    (NavDestination2) -> ScanFeature.Wish? {

    override fun invoke(event: NavDestination2): ScanFeature.Wish? =
        if (event is NavDestination2.Cards) {
            ScanFeature.Wish.StartScanAction
        } else null
}
