/*
 * Connector that maps each upstream value through transform, drops null results, and forwards a
 * value only after DEBOUNCE_INTERVAL_MS pass with no newer one. Timing runs on the computation
 * scheduler, and results are delivered on the Android main thread.
 */
package ru.cylevik.chat.utils

import com.badoo.binder.connector.Connector
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Time window in milliseconds shared by DebounceConnector and ThrottleConnector.
 */
internal const val DEBOUNCE_INTERVAL_MS = 200L

class DebounceConnector<Out : Any, In : Any>(
    val transform: (Out) -> In?
) : Connector<Out, In> {

    // A null result of transform emits nothing
    override fun invoke(element: ObservableSource<out Out>): ObservableSource<In> =
        Observable.wrap(element).flatMap({ state ->
            val stateTransformed = transform.invoke(state)
            if (stateTransformed != null) Observable.just(stateTransformed) else Observable.empty<In>()
        }, Int.MAX_VALUE).debounce(
            DEBOUNCE_INTERVAL_MS, TimeUnit.MILLISECONDS,
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread())

    /**
     * Describes the connector by the string form of its transform function.
     */
    override fun toString(): String {
        return transform.toString()
    }

    companion object
}
