/*
 * Wraps a logger-creation call for one fixed owner as a function that takes no arguments.
 */
package ru.rustore.sdk.pushclient.metadata

import com.vk.push.common.Logger

internal class CreateLoggerLambda(
    private val logger: Logger,
    private val owner: ResumeOwner,
) : () -> Any? {

    /**
     * Each call runs createLogger again with the same owner, and the result keeps the type Any?.
     */
    override fun invoke(): Any? =
        logger.createLogger(
            owner
        )
}
