/*
 * Wraps each clicked link string in ClickAction.OpenLink and emits it on the shared subject,
 * reaching only current subscribers.
 */
package com.garbetix.form.mvi.result.compose

import com.garbetix.form.ClickAction
import io.reactivex.subjects.PublishSubject

private class LinkClickCallback(
    private val uiEventSubject: PublishSubject<ClickAction>
) : (String) -> Unit {

    override fun invoke(link: String) {
        uiEventSubject.onNext(ClickAction.OpenLink(link))
    }
}
