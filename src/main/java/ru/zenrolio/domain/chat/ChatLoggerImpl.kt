/*
 * Receives the chat library's general, error and HTTP log events through one callback each and
 * drops all of them, so chat logging produces no output here.
 */
package ru.zenrolio.domain.chat

import ru.zenrolio.data.mapper.ChatHttpLogToDisplayLogsHttpLogMapper
import ru.cylevik.chat.shared.ChatLogger
import ru.cylevik.chat.shared.HttpLogEvent
import ru.cylevik.chat.shared.LogErrorEvent
import ru.cylevik.chat.shared.LogEvent

/**
 * Implementation of [ChatLogger] that ignores all chat library log events.
 */
class ChatLoggerImpl(
    mapper: ChatHttpLogToDisplayLogsHttpLogMapper
) : ChatLogger {

    override fun onLogEvent(event: LogEvent) {
    }

    override fun onLogErrorEvent(error: LogErrorEvent) {
    }

    /**
     * HTTP events are dropped too, so no request or response data is recorded by this logger.
     */
    override fun onHttpLogEvent(event: HttpLogEvent) {
    }

}
