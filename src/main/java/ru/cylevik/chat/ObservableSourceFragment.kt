/*
 * A base fragment that is itself an RxJava ObservableSource: sendEvent pushes into a
 * PublishSubject, so each subscriber receives only events sent after it subscribes.
 */
package ru.cylevik.chat

import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import ru.cylevik.chat.presentation.view.CoreFragment

abstract class ObservableSourceFragment<T : Any> : CoreFragment, ObservableSource<T> {

    constructor() : this(0)
    constructor(layoutId: Int) : super(layoutId)

    internal val subject = PublishSubject.create<T>()

    fun sendEvent(event: T) {
        subject.onNext(event)
    }

    override fun subscribe(observer: Observer<in T>) = subject.subscribe(observer)
}
