/*
 * Logs the throwable's message under the chat tag, then logs the exception itself, without
 * rethrowing it.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.extensions.logError
import ru.cylevik.chat.extensions.logException

class WishErrorHandler(
    private val receiver: ChatActorImpl
): (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        logError("chat", "error: " + throwable.message, null)
        logException(throwable)
    }
}
