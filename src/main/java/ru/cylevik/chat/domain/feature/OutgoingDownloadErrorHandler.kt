/*
 * Reports a failed outgoing download as a download-error metric with the throwable; does nothing
 * when callbacks is null.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.shared.ChatErrorType
import ru.cylevik.chat.shared.ChatMetric

class OutgoingDownloadErrorHandler(
    private val actor: ChatActorImpl
): (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        actor.featureConnector.callbacks?.onChatMetric(
            ChatMetric.ChatError(ChatErrorType.CHAT_DOWNLOAD_ERROR, throwable = e)
        )
    }
}
