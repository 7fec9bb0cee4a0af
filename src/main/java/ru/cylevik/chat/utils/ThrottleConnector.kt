/*
 * Connector like DebounceConnector, but it rate-limits instead of waiting for quiet.
 * throttleLatest passes the first value at once, then at most one value per DEBOUNCE_INTERVAL_MS
 * window, the latest one seen in it, delivered on the main thread. Null transform results are
 * dropped before throttling.
 */
package ru.cylevik.chat.utils

import com.badoo.binder.connector.Connector
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ThrottleConnector<Out : Any, In : Any>(
    val transform: (Out) -> In?
) : Connector<Out, In> {

    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun invoke(element: ObservableSource<out Out>): ObservableSource<In> =
        Observable.wrap(element).flatMap({ state ->
            val stateTransformed = transform.invoke(state)
            if (stateTransformed != null) Observable.just(stateTransformed) else Observable.empty<In>()
        }, Int.MAX_VALUE).throttleLatest(
            DEBOUNCE_INTERVAL_MS, TimeUnit.MILLISECONDS,
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread())

    override fun toString(): String {
        return transform.toString()
    }
}
