package com.garbetix.form

import io.reactivex.functions.Function

internal class ResultOrErrorMapper(
    private val mode: Int,
    private val key: Any,
    private val request: Any
) :
    Function<Any, Any> {
    // Mode 0 wraps a result, any other mode wraps an error.
    override fun apply(data: Any): Any =
        when (mode) {
            // In error mode the input must be a Throwable; anything else fails the cast with
            // ClassCastException.
            0 -> KeyedRequestRelay.KeyedResult(key = key, request = request, result = data)
            else -> KeyedRequestRelay.KeyedResult(key = key, request = request, throwable = data as Throwable)
        }
}
