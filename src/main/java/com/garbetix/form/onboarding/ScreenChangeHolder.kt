/*
 * Relays screens posted from inside the module to any subscriber; a BehaviorSubject backs it, so
 * each new subscriber first gets the most recent screen.
 */
package com.garbetix.form.onboarding

import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

class ScreenChangeHolder : ObservableSource<Screen> {
    private val subject = BehaviorSubject.create<Screen>()

    internal fun postScreen(screen: Screen) {
        subject.onNext(screen)
    }

    override fun subscribe(observer: Observer<in Screen>) {
        subject.subscribe(observer)
    }
}
