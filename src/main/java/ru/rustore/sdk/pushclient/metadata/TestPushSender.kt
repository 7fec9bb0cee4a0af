/*
 * Sends a test push only when a push token is available, and otherwise returns a failed Result.
 */
package ru.rustore.sdk.pushclient.metadata

import com.vk.push.common.Logger
import ru.rustore.sdk.pushclient.g.TestPushRepository
import ru.rustore.sdk.pushclient.config.ConfigHolder

internal class TestPushSender(
    private val testPushRepository: TestPushRepository,
    private val logger: Logger,
) {

    /**
     * When the token is present, this returns whatever testPushRepository.send returns.
     */
    suspend fun sendTestPush(tokenResult: Result<String>, configHolder: ConfigHolder): Result<Unit> =
        if (tokenResult.isFailure) {
            logger.warn(
                "Unable to send test push, token is not exists. " +
                    "You need to get Push Token before use sendTestPush",
            )
            Result.failure(
                exception = Exception(tokenResult.exceptionOrNull())
            )
        } else {
            logger.info("Start send test push")
            // getOrThrow cannot throw here because the failure case is already handled above.
            testPushRepository.send(
                token = tokenResult.getOrThrow(),
                configHolder = configHolder,
            )
        }
}
