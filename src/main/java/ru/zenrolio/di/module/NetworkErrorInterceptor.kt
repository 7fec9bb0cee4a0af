/*
 * Turns failed OkHttp calls into exceptions. A non-successful reply is parsed from its JSON body
 * into a NetworkError carrying the status code and raw body. Any other throwable, including I/O
 * errors, is rethrown wrapped in DefaultNetworkError.
 */
package ru.zenrolio.di.module

import com.google.gson.Gson
import java.net.SocketException
import java.net.UnknownHostException
import kotlin.io.readText
import okhttp3.Interceptor
import okhttp3.Response
import ru.zenrolio.network.core.DefaultNetworkError
import ru.zenrolio.network.core.NetworkError

class NetworkErrorInterceptor(@JvmField val gson: Gson) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return runCatching {
            val response = chain.proceed(chain.request())
            if (response.isSuccessful) {
                return@runCatching response
            } else {
                // The body stream is read to the end here, so the text kept in errorBody is the
                // copy left for later readers.
                val errorBody = response.body?.charStream()?.readText()
                // If the body is missing, empty or not valid JSON, the parse or the apply block
                // fails. That exception is then wrapped in DefaultNetworkError below.
                throw (gson.fromJson(errorBody, NetworkError::class.java)
                    .apply {
                        this.httpCode = response.code
                        this.errorBody = errorBody
                    })
            }
        }.getOrElse { throwable ->
            when (throwable) {
                is NetworkError -> throw throwable
                is UnknownHostException,
                is SocketException,
                -> throw DefaultNetworkError(cause = throwable)
                else -> throw DefaultNetworkError(cause = throwable)
            }
        }
    }
}
