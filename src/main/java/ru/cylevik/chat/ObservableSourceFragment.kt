package ru.cylevik.chat

import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.presentation.view.CoreFragment

abstract class ObservableSourceFragment<T> : CoreFragment, ObservableSource<T> {

    constructor() : this(0)
    constructor(layoutId: Int) : super(layoutId)

    /**
     * PublishSubject does not replay. Events sent before the bindings subscribe, or while nothing
     * is subscribed, are lost.
     */
    internal val subject = PublishSubject.create<UIEvent>()

    fun sendEvent(event: UIEvent) {
        subject.onNext(event)
    }

    /**
     * Sound only when T is UIEvent or a supertype of it. Otherwise observers receive values that
     * are not T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(observer: Observer<in T>) = subject.subscribe(observer as Observer<in UIEvent>)
}
