package com.garbetix.form.mvi.form.history

import com.garbetix.form.FormState
import io.reactivex.functions.Function

// kind 0 maps a form state to a feature action, any other kind turns an error into an effect
class HistoryEventMapper(val kind: Int) : Function<Any, Any> {

    /**
     * The value must be a FormState for kind 0 and a Throwable for any other kind.
     */
    override fun apply(value: Any): Any = when (kind) {
        0 -> {
            (value as FormState).toFeatureAction()
        }
        1 -> {
            // The error is printed, then passed on as an effect.
            val error = value as Throwable
            error.printStackTrace()
            HistoryFeature.Effect.ErrorEffect(error)
        }
        else -> {
            val error = value as Throwable
            error.printStackTrace()
            HistoryFeature.Effect.ErrorEffect(error)
        }
    }
}
