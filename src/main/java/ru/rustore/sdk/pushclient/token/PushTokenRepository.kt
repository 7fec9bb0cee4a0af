/*
 * Token repository backed by PushTokenApi: saveToken wraps requestToken in a new retry component
 * with the default request back-off, while fetchToken calls invalidateToken once with no retry.
 */
package ru.rustore.sdk.pushclient.token

import com.vk.push.common.Logger
import com.vk.push.common.clientid.ClientId
import com.vk.push.core.retry.RequestRetryComponent
import ru.rustore.sdk.pushclient.token2.PushToken

internal class PushTokenRepository(
    private val api: PushTokenApi,
    private val logger: Logger,
) : TokenRepository {

    override suspend fun saveToken(authToken: String, clientId: ClientId): Result<PushToken> =
        createDefaultRequestRetryComponent().invoke {
            api.requestToken(authToken, clientId)
        }

    override suspend fun fetchToken(authToken: String): Result<Unit> =
        api.invalidateToken(authToken)

    /**
     * A new component is made on each saveToken call, so each call starts with its own component
     * and back-off.
     */
    private fun createDefaultRequestRetryComponent() =
        PushTokenRetryComponent(
            logger = logger,
            backOff = RequestRetryComponent.createDefaultBackOffForRequest()
        )
}
