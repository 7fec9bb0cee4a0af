/*
 * Lets a single request override the chain's connect, read and write timeouts through the headers
 * named in TimeoutHeaders, each holding milliseconds. A parseable value replaces the chain's
 * value, and any non-blank header is stripped before the request is passed on.
 */
package ru.zenrolio.network.core

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TimeoutInterceptor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Start from the chain's current values so a missing header leaves that timeout as it was.
        var connectTimeout: Int = chain.connectTimeoutMillis()
        var readTimeout: Int = chain.readTimeoutMillis()
        var writeTimeout: Int = chain.writeTimeoutMillis()
        val connectNew = request.header(CONNECT_TIMEOUT)
        val readNew = request.header(READ_TIMEOUT)
        val writeNew = request.header(WRITE_TIMEOUT)
        val requestBuilder: Request.Builder = request.newBuilder()
        val headersBuilder = request.headers.newBuilder()
        // A non-numeric value such as "5s" makes toInt throw; the old timeout stays, yet the
        // header is still removed.
        if (!connectNew.isNullOrBlank()) {
            try {
                connectTimeout = connectNew.toInt()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            headersBuilder.removeAll(CONNECT_TIMEOUT)
        }
        if (!readNew.isNullOrBlank()) {
            try {
                readTimeout = readNew.toInt()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            headersBuilder.removeAll(READ_TIMEOUT)
        }
        if (!writeNew.isNullOrBlank()) {
            try {
                writeTimeout = writeNew.toInt()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            headersBuilder.removeAll(WRITE_TIMEOUT)
        }
        val newRequest = requestBuilder
            .headers(headersBuilder.build())
            .build()

        // Each with* call returns a new chain, so the overrides apply only to this proceed call.
        return chain
            .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .proceed(newRequest)
    }
}
