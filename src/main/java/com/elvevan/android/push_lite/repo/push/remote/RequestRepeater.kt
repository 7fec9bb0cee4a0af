/*
 * Retries an OkHttp request, calling the chain again recursively when a response is unsuccessful
 * or the call throws. There are at most three attempts in total.
 */
package com.elvevan.android.push_lite.repo.push.remote

import com.elvevan.android.push_lite.logger.Logger
import okhttp3.Interceptor
import okhttp3.Response

object RequestRepeater {

    fun getRetryNetworkInterceptor(): Interceptor = Interceptor { chain -> proceed(chain, 1) }

    private fun proceed(chain: Interceptor.Chain, attempt: Int): Response {
        return try {
            var response = chain.proceed(chain.request())
            if (!response.isSuccessful && attempt < MAX_RETRY_COUNT) {
                Logger.e("Attempt $attempt request ${chain.request().url} fail with ${response.code}")
                // The failed response is closed before the next attempt. On attempt 3, a
                // non-successful response is returned to the caller unclosed.
                response.close()
                response = proceed(chain, attempt + 1)
            }
            response
        } catch (e: Exception) {
            Logger.e("Attempt $attempt request ${chain.request().url} fail with ${e.message}")
            if (attempt < MAX_RETRY_COUNT) {
                return proceed(chain, attempt + 1)
            }
            // Once the third attempt throws, the last exception reaches the caller.
            throw e
        }
    }

    private const val MAX_RETRY_COUNT = 3
}
