/*
 * Reports a history-loading failure to the host as a CHAT_HISTORY_ERROR metric carrying the
 * throwable; the connector sends nothing when no callbacks are set.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.shared.ChatErrorType
import ru.cylevik.chat.shared.ChatMetric

class HistoryWithMessageErrorHandler(
    private val actor: ChatActorImpl
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        actor
            .featureConnector
            .reportMetric(
                ChatMetric.ChatError(
                    errorType = ChatErrorType.CHAT_HISTORY_ERROR,
                    throwable = e
                )
            )
    }
}
