/*
 * Picks ResultCallAdapter for service methods declared as Call<Result<Foo>>, unwrapping both type
 * layers to get Foo for body conversion; for other return types it returns null.
 */
package com.elvevan.android.push_lite.repo.push.arch

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

internal class ResultCallAdapterFactory(
    private val errorParser: INetworkErrorParser
) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        // Returning null lets Retrofit try the next registered factory.
        if (Call::class.java != getRawType(returnType)) {
            return null
        }
        if (returnType !is ParameterizedType) {
            return null
        }

        val responseType = getParameterUpperBound(0, returnType)
        if (Result::class.java != getRawType(responseType)) {
            return null
        }
        // A raw Result with no type argument fails here with IllegalStateException rather than
        // being skipped.
        check(responseType is ParameterizedType) { "Response must be parameterized as Result<Foo> or Result<out Foo>" }
        // For Call<Result<Foo>>, responseType is Result<Foo> and bodyType is Foo.
        val bodyType = getParameterUpperBound(0, responseType)

        return ResultCallAdapter<Any>(bodyType, errorParser)
    }
}
