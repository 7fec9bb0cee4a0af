/*
 * Token repository that calls no server: saveToken ignores its inputs and returns a push token and
 * an external token taken from two separate random UUIDs, and fetchToken always succeeds without
 * doing anything.
 */
package ru.rustore.sdk.pushclient.token

import com.vk.push.common.clientid.ClientId
import ru.rustore.sdk.pushclient.token2.PushToken
import java.util.UUID

internal class RandomPushTokenSource : TokenRepository {

    override suspend fun saveToken(authToken: String, clientId: ClientId): Result<PushToken> =
        Result.success(
            PushToken(
                pushTokenValue = UUID.randomUUID().toString(),
                externalToken = UUID.randomUUID().toString()
            )
        )

    override suspend fun fetchToken(authToken: String): Result<Unit> =
        Result.success(Unit)
}
