/*
 * Retry component for the token requests that sets the logger name and decides which failures are
 * retryable: an IOException, or a VkpnsRequestException with status 429 or any 5xx.
 */
package ru.rustore.sdk.pushclient.token

import com.vk.push.common.Logger
import com.vk.push.core.backoff.BackOff
import com.vk.push.core.network.exception.VkpnsRequestException
import com.vk.push.core.retry.RequestRetryComponent
import java.io.IOException

internal class PushTokenRetryComponent(
    logger: Logger,
    backOff: BackOff,
) : RequestRetryComponent(
    backOff = backOff
) {
    private val logger = logger.createLogger("PushTokenRequestRetryComponent")

    override fun getLogger(): Logger {
        return logger
    }

    override fun isRetryableError(exception: Throwable): Boolean {
        return when (exception) {
            is IOException -> true
            is VkpnsRequestException -> {
                val httpStatusCode = exception.httpStatusCode

                // For example, 429 or 503 is retried, while 400 or 404 is not; a JSONException is
                // neither type and is not retried.
                if (httpStatusCode == 429) {
                    return true
                }

                if (httpStatusCode in 500..599) {
                    return true
                }

                false
            }
            else -> false
        }
    }
}
