/*
 * Turns a second-button click into a ClickAction.Hidden event on the shared subject; only current
 * subscribers receive it.
 */
package com.garbetix.form.mvi.result.compose

import com.garbetix.form.ClickAction
import io.reactivex.subjects.PublishSubject

private class SecondButtonClickAction(
    private val uiEventSubject: PublishSubject<ClickAction>
) : () -> Unit {

    override fun invoke() {
        uiEventSubject.onNext(ClickAction.Hidden)
    }
}
