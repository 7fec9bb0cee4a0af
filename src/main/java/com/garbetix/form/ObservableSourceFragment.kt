/*
 * Fragment that is also an RxJava ObservableSource: observers subscribe to its PublishSubject, and
 * subclasses emit values through subject.
 */
package com.garbetix.form

import androidx.fragment.app.Fragment
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

open class ObservableSourceFragment<T> : Fragment, ObservableSource<T> {
    /**
     * Each observer receives only items emitted after it subscribes; earlier values are not
     * replayed.
     */
    val subject: PublishSubject<T> = PublishSubject.create()

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun subscribe(observer: Observer<in T>) {
        subject.subscribe(observer)
    }
}
