/*
 * Records a metric for each call that reaches it, once the response has arrived. It builds a key
 * from the HTTP method and the Retrofit path template, collects the query parameters, and passes
 * them to the MetricProvider with the elapsed time and status code. The response is returned
 * untouched.
 */
package ru.zenrolio.data.remote.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.OPTIONS
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import ru.cylevik.metric.api.MetricProvider

class MetricsInterceptor(private val metricProvider: MetricProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The request proceeds first, so the metric is logged only after a response. If proceed
        // throws, nothing is logged and the exception propagates.
        val response = chain.proceed(originalRequest)
        val path = originalRequest.url.toUrl().path
        // Retrofit tags the requests it builds with an Invocation. Requests made outside Retrofit
        // have no tag and fall back to the raw path.
        val invocation = originalRequest.tag(Invocation::class.java)
        val apiPathFromAnnotation: String? = invocation?.let {
            var result: String? = null
            // The first HTTP-method annotation found wins. For example, @GET("users/{id}") on GET
            // /users/42 gives the key GET:users/{id}, and without Retrofit the key is
            // GET:users/42.
            for (annotation in it.method().annotations) {
                val value: String? = when (annotation) {
                    is GET -> annotation.value
                    is HEAD -> annotation.value
                    is POST -> annotation.value
                    is PATCH -> annotation.value
                    is PUT -> annotation.value
                    is OPTIONS -> annotation.value
                    is DELETE -> annotation.value
                    else -> null
                }

                if (value != null) {
                    result = value
                    break
                }
            }
            result
        }

        // Metric key: HTTP method plus the Retrofit path template, or the raw URL path if there is none
        val finalUrl = originalRequest.method + ":" +
            (apiPathFromAnnotation ?: path).removePrefix("/")

        val urlQueryParamsListMapObject: MutableMap<String, String> =
            linkedMapOf()

        for (key in originalRequest.url.queryParameterNames) {
            // Only the first value of each name is kept, so ?a=1&a=2&b=3 gives {a=1, b=3}. A name
            // with no value, such as ?flag, has a null first value and is left out.
            originalRequest.url.queryParameterValues(key).firstOrNull()?.let { value ->
                urlQueryParamsListMapObject[key] = value
            }
        }

        val statusCode = response.code

        // The duration is the response's receive time less its send time.
        metricProvider.logRequest(
            LinkedHashMap<String, Any>(urlQueryParamsListMapObject),
            finalUrl,
            response.receivedResponseAtMillis - response.sentRequestAtMillis,
            statusCode
        )

        return response
    }
}
