/*
 * Sends the two token calls of one project, token:new and token:invalidate, as JSON POST requests
 * to the host given by hostInfoProvider, and returns each HTTP outcome as a Result instead of
 * throwing. Both methods take the same path: build the body, build the URL, await the call, read
 * the body off the main thread, then check for an error body first and the HTTP status second. Any
 * exception along the way, from the network or from JSON, ends as Result.failure.
 */
package ru.rustore.sdk.pushclient.token

import com.vk.push.common.HostInfoProvider
import com.vk.push.common.clientid.ClientId
import com.vk.push.core.network.exception.VkpnsRequestException
import com.vk.push.core.network.exception.VkpnsRequestWithErrorBodyException
import com.vk.push.core.network.utils.await
import com.vk.push.core.network.utils.hasErrorBody
import com.vk.push.core.network.utils.parseErrorResponse
import com.vk.push.core.network.utils.toJsonRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import ru.rustore.sdk.pushclient.token2.PushToken

internal class PushTokenApi(
    private val httpClient: OkHttpClient,
    private val projectId: String,
    private val hostInfoProvider: HostInfoProvider,
) {
    suspend fun requestToken(authToken: String, clientId: ClientId?): Result<PushToken> {
        // putOpt leaves out a key whose value is null, so with a null clientId the body carries
        // only auth_token.
        val json = JSONObject()
            .put("auth_token", authToken)
            .putOpt("client_id", clientId?.clientIdValue)
            .putOpt("client_id_type", clientId?.clientIdType)
            .toString()

        val requestBody = json.toJsonRequestBody()

        val url = HttpUrl.Builder().apply {
            scheme(hostInfoProvider.scheme)
            host(hostInfoProvider.host)
            // With no port given, the builder keeps the default port of the scheme.
            hostInfoProvider.port?.let {
                port(it)
            }
        }
            .addPathSegments("v1/projects")
            .addPathSegment(projectId)
            .addPathSegment("token:new")
            .build()

        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .build()

        val call = httpClient.newCall(request)

        return try {
            val response = call.await()
            // Reading the body is blocking I/O, so it runs on the IO dispatcher; a missing body
            // reads as an empty string.
            val body = withContext(Dispatchers.IO) {
                response.body?.string().orEmpty()
            }

            // The error body is checked before the status, so a response that carries one fails
            // even with a 2xx code, and its status code comes from the parsed body rather than the
            // response.
            if (body.hasErrorBody()) {
                val errorResponse = body.parseErrorResponse()
                Result.failure(
                    VkpnsRequestWithErrorBodyException(
                        errorResponse = errorResponse.toString(),
                        httpStatusCode = errorResponse.code
                    )
                )
            } else if (response.isSuccessful) {
                // An empty or non-JSON body, or a missing token or external_token key, throws here
                // and the catch below turns it into a failure.
                val responseJson = JSONObject(body)

                val pushToken = responseJson.getString("token")
                val externalPushToken = responseJson.getString("external_token")

                Result.success(
                    PushToken(
                        pushTokenValue = pushToken,
                        externalToken = externalPushToken
                    )
                )
            } else {
                // A non-2xx status without an error body fails with the HTTP status message and
                // code, and PushTokenRetryComponent reads that code.
                Result.failure(
                    VkpnsRequestException(
                        message = response.message,
                        httpStatusCode = response.code
                    )
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Takes the same request path as requestToken, but posts the given value under the key token
     * to token:invalidate and yields Unit, ignoring any success body.
     */
    suspend fun invalidateToken(authToken: String): Result<Unit> {
        val json = JSONObject()
            .put("token", authToken)
            .toString()

        val requestBody = json.toJsonRequestBody()

        val url = HttpUrl.Builder().apply {
            scheme(hostInfoProvider.scheme)
            host(hostInfoProvider.host)
            hostInfoProvider.port?.let {
                port(it)
            }
        }
            .addPathSegments("v1/projects")
            .addPathSegment(projectId)
            .addPathSegment("token:invalidate")
            .build()

        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .build()

        val call = httpClient.newCall(request)

        return try {
            val response = call.await()
            val body = withContext(Dispatchers.IO) {
                response.body?.string().orEmpty()
            }

            if (body.hasErrorBody()) {
                val errorResponse = body.parseErrorResponse()
                Result.failure(
                    VkpnsRequestWithErrorBodyException(
                        errorResponse = errorResponse.toString(),
                        httpStatusCode = errorResponse.code
                    )
                )
            } else if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(
                    VkpnsRequestException(
                        message = response.message,
                        httpStatusCode = response.code
                    )
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
