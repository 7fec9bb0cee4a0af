/*
 * Retrofit call adapter that wraps each call in a ResultCall sharing one error parser, and reports
 * the Result's inner body type for conversion.
 */
package com.elvevan.android.push_lite.repo.push.arch

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Переопределение стандартного CallAdapter поведения (обработка исключений)
 */
internal class ResultCallAdapter<R>(
    private val responseType: Type,
    private val errorParser: INetworkErrorParser
) : CallAdapter<R, ResultCall<R>> {

    override fun adapt(call: Call<R>): ResultCall<R> {
        return ResultCall<R>(call, errorParser)
    }

    override fun responseType() = responseType
}
