/*
 * OkHttp interceptor that peeks at each response body and, when it decodes to a ServerErrorDto
 * with a service or system error, rewrites the status to 400. ResultCall then treats the response
 * as failed and passes the body to MainErrorParser.
 */
package com.elvevan.android.push_lite.repo.push.arch

import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.push.remote.model.errors.ServerErrorDto
import com.squareup.moshi.Moshi

import java.net.HttpURLConnection
import java.nio.charset.StandardCharsets

import okhttp3.Interceptor
import okhttp3.Response

internal class ServiceErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val moshi = Moshi.Builder().build()
        val rawConverter = moshi.adapter(ServerErrorDto::class.java)
        val responseBody = response.body
        // The whole body is buffered and read from a clone of the buffer, so the original stream
        // stays readable downstream.
        val body = responseBody?.source()?.apply {
            request(Long.MAX_VALUE)
        }?.buffer?.clone()?.readString(StandardCharsets.UTF_8)
        try {
            // A body carrying a service or system error is reported as a bad request
            val sErrorResponce = rawConverter.fromJson(body ?: "")
            if (sErrorResponce?.serviceError != null || sErrorResponce?.systemError != null) {
                // Only the status code changes; headers and body are kept.
                return response.newBuilder()
                    .code(HttpURLConnection.HTTP_BAD_REQUEST)
                    .build()
            }
        } catch (e: Exception) {
            // A null, empty or non-JSON body ends here after the parse throws, and the response
            // passes through unchanged.
            Logger.d("ServiceErrorInterceptor", e)
        }

        return response
    }
}
