/*
 * Turns a close click into a ClickAction.Idle event on the shared subject; only current
 * subscribers receive it.
 */
package com.garbetix.form.mvi.result.compose

import com.garbetix.form.ClickAction
import io.reactivex.subjects.PublishSubject

private class CloseClickAction(
    private val uiEventSubject: PublishSubject<ClickAction>
) : () -> Unit {

    override fun invoke() {
        uiEventSubject.onNext(ClickAction.Idle)
    }
}
