/*
 * Gives the scan feature the request type and a name-to-value map of editable user fields,
 * skipping fields whose value is null.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.mvi.scan.ScanFeature

internal object StateToScanWish : (FormFeature.State) -> ScanFeature.Wish.SetFormAction? {

    override fun invoke(state: FormFeature.State): ScanFeature.Wish.SetFormAction? =
        ScanFeature.Wish.SetFormAction(
            requestType = state.requestType,
            fields = state.userFields.value.filter { it.editable }.mapNotNull { f -> f.value?.let { f.name to it } }.toMap()
        )
}
