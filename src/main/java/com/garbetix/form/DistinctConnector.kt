/*
 * Connects a stream to a consumer, delivering results on the Android main thread. An element is
 * dropped when its key equals the previous element's key. Each remaining element goes through the
 * mapper.
 */
package com.garbetix.form

import com.badoo.binder.connector.Connector
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers

class DistinctConnector<Out, In : Any>(
    private val mapper: (Out) -> In?,
    private val keySelector: (Out) -> Any?
) : Connector<Out, In> {
    override fun invoke(element: ObservableSource<out Out>): ObservableSource<In> {
        return Observable.wrap(element).distinctUntilChanged(keySelector)
            .flatMap {
                // A null mapping becomes an empty observable, so that element emits nothing and is
                // skipped.
                mapper(it)?.let { mapped -> Observable.just(mapped) } ?: Observable.empty()
            }.observeOn(AndroidSchedulers.mainThread())
    }

    override fun toString() = mapper.toString()
}
