/*
 * Wraps a Retrofit call so every outcome reaches the callback as a successful Response holding a
 * Result: success, HTTP error or transport failure. ResultCallAdapter creates it around the call
 * that Retrofit builds. Only enqueue does work; the other members delegate to the wrapped call.
 */
package com.elvevan.android.push_lite.repo.push.arch

import okio.Timeout

import okhttp3.Request

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Реализация Call<T>, позволяющая обрабатывать любые ошибки коммуникации с сервером.
 * Невозможно синхронное выполнение запроса.
 * Тип возвращаемых данных - Result<T>
 */
internal class ResultCall<T>(
    private val delegate: Call<T>,
    private val errorParser: INetworkErrorParser
) : Call<Result<T>> {

    override fun clone(): Call<Result<T>> {
        // Clones the delegate so the copy can be enqueued on its own; the parser is shared.
        return ResultCall(delegate.clone(), errorParser)
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun enqueue(callback: Callback<Result<T>>) {
        return delegate.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, t: Throwable) {
                // Transport failures become Result.Fail inside Response.success, so this wrapper
                // never calls callback.onFailure.
                callback.onResponse(this@ResultCall, Response.success(Result.Fail(t)))
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Success is judged by the raw HTTP status being 2xx, which
                // ServiceErrorInterceptor may already have set to 400.
                val result: Result<T> = if (response.raw().isSuccessful) {
                    // body-имитация, иначе не будет соответствовать generic-типу
                    // (если ответ от бэка пуст, Result вернет null в value)
                    val body = response.body() ?: Unit as T
                    Result.Success(body)
                } else {
                    val errorString = response.errorBody()?.string()
                    // A non-empty error body goes to the parser; for example, a 404 with an empty
                    // body becomes Fail(HttpException) instead.
                    if (errorString != null && errorString.isNotEmpty()) {
                        Result.Fail(errorParser.parseErrorResponse(errorString))
                    } else {
                        Result.Fail(HttpException(response))
                    }
                }

                // Both branches report through onResponse, passing this wrapper rather than the
                // delegate as the call.
                callback.onResponse(this@ResultCall, Response.success(result))
            }

        })
    }

    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    override fun execute(): Response<Result<T>> {
        throw UnsupportedOperationException()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }
}
