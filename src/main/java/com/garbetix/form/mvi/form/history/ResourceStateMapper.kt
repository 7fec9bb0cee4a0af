package com.garbetix.form.mvi.form.history

import android.content.res.Resources
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.HistoryFormatting.toHistoryState
import com.garbetix.form.toResultUiModel
import io.reactivex.Observable
import io.reactivex.functions.Function

// kind 0 maps a history state, any other kind maps a form state to an observable of its result model
class ResourceStateMapper(val resources: Resources, val kind: Int) : Function<Any, Any> {
    /**
     * The value must match kind, or the cast throws ClassCastException.
     */
    override fun apply(value: Any): Any = when (kind) {
        0 -> {
            val state = value as HistoryFeature.State
            state.toHistoryState(resources)
        }
        else -> {
            val state = value as FormFeature.State
            // A null result becomes an empty observable, so states without a result emit nothing.
            state.toResultUiModel(resources)?.let { Observable.just<Any>(it) } ?: Observable.empty<Any>()
        }
    }
}
