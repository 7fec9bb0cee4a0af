/*
 * Converts a chat HTTP log event into the display-log UI event field for field. Request headers go
 * through toMutableMap, so the UI event gets its own mutable map; response headers and all other
 * values are passed through as they are.
 */
package ru.zenrolio.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.cylevik.chat.shared.HttpLogEvent
import ru.cylevik.displaylogs.UIHttpLogEvent

class ChatHttpLogToDisplayLogsHttpLogMapper : BaseMapper<HttpLogEvent, UIHttpLogEvent> {

    override fun transform(from: HttpLogEvent): UIHttpLogEvent {
        return UIHttpLogEvent(
            message = from.message,
            requestUrl = from.requestUrl,
            requestHeaders = from.requestHeaders.toMutableMap(),
            requestBody = from.requestBody,
            requestMethod = from.requestMethod,
            responseCode = from.responseCode,
            responseDuration = from.responseDuration,
            responseHeaders = from.responseHeaders,
            responseBody = from.responseBody,
        )
    }
}
