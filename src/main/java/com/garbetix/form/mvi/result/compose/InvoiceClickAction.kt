/*
 * Turns an invoice click into a ClickAction.Busy event on the shared subject; only current
 * subscribers receive it.
 */
package com.garbetix.form.mvi.result.compose

import com.garbetix.form.ClickAction
import io.reactivex.subjects.PublishSubject

private class InvoiceClickAction(
    private val uiEventSubject: PublishSubject<ClickAction>
) : () -> Unit {

    override fun invoke() {
        uiEventSubject.onNext(ClickAction.Busy)
    }
}
