/*
 * Sends the history feature its initial action with the form's autopayment id, or nothing when
 * that id is null.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.mvi.form.history.HistoryFeature

internal class StateToHistoryWish(private val binder: FormBinder) :
        (FormFeature.State) -> HistoryFeature.Wish? {

    override operator fun invoke(state: FormFeature.State): HistoryFeature.Wish? =
        state.identifiers.autopaymentId?.let(HistoryFeature.Wish::InitialAction)
}
