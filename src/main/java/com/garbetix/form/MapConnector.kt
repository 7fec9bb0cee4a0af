/*
 * Maps each upstream element with mapper and drops a result equal to the previous one, so
 * unchanged values are not re-emitted.
 */
package com.garbetix.form

import com.badoo.binder.connector.Connector
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class MapConnector<Out, In>(
    val mapper: (Out) -> In
) : Connector<Out, In> {

    override fun invoke(element: ObservableSource<out Out>): ObservableSource<In> {
        // flatMap over just emits exactly one mapped value per element, in order.
        return Observable.wrap(element).flatMap { Observable.just(mapper(it)) }.distinctUntilChanged()
    }

    override fun toString(): String {
        return mapper.toString()
    }
}
