package com.garbetix.form.mvi.form

import com.garbetix.form.FormUiEvent
import com.garbetix.form.mvi.scan.ScanFeature

/**
 * Only Cards starts a scan; all other events yield null.
 */
internal class UiEventToScanWish(private val binder: FormBinder) :
    (FormUiEvent) -> ScanFeature.Wish? {

    override fun invoke(event: FormUiEvent): ScanFeature.Wish? =
        if (event is FormUiEvent.Cards) {
            ScanFeature.Wish.StartScanAction
        } else null
}
