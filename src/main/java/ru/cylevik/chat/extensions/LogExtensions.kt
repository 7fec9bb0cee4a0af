/*
 * Routes chat log messages, errors and HTTP exchanges to the ChatLogger from the chat component's
 * configuration. Each helper wraps its data in an event object and passes it to the logger from
 * getLogger(). When that logger is null, nothing is logged. Exception and debug-row logging run
 * only while Logging.enabled is true, and the plain event helpers ignore that flag.
 */
package ru.cylevik.chat.extensions

import com.google.gson.GsonBuilder
import java.lang.ref.WeakReference
import ru.cylevik.chat.di.ChatComponentHolder
import ru.cylevik.chat.presentation.model.rows.OutgoingRow
import ru.cylevik.chat.shared.ChatLogger
import ru.cylevik.chat.shared.HttpLogEvent
import ru.cylevik.chat.shared.LogErrorEvent
import ru.cylevik.chat.shared.LogEvent

private val gson = GsonBuilder().setPrettyPrinting().create()

private var loggerRef: WeakReference<ChatLogger>? = null

/**
 * The component is queried only on the first call. After that only the weak reference is read, so
 * the result turns null once the logger has been collected.
 */
fun getLogger(): ChatLogger? {
    if (loggerRef == null) {
        loggerRef = WeakReference(ChatComponentHolder.getComponent().configuration().logger)
    }
    return loggerRef?.get()
}

@Suppress("NOTHING_TO_INLINE")
inline fun logChat(message: String) {
    logEvent("chat", message)
}

fun logEvent(tag: String, message: String) {
    getLogger()?.onLogEvent(
        LogEvent(tag, message)
    )
}

fun logError(tag: String?, message: String, throwable: Throwable? = null) {
    getLogger()?.onLogErrorEvent(
        LogErrorEvent(
            tag = "chat",
            message = message,
            error = throwable
        )
    )
}

fun logHttpEvent(
    tag: String?,
    requestUrl: String,
    requestHeaders: Map<String, String>?,
    requestMethod: String,
    responseCode: Int,
    elapsedMs: Long,
    responseHeaders: Map<String, String>?,
    responseBody: String?,
) {
    // A null tag or null header maps become empty values, and the request body is always recorded
    // as a fixed placeholder.
    getLogger()?.onHttpLogEvent(
        HttpLogEvent(
            message = tag.orEmpty(),
            requestUrl = requestUrl,
            requestHeaders = requestHeaders.orEmpty(),
            requestBody = "(empty)",
            requestMethod = requestMethod,
            responseCode = responseCode,
            responseDuration = elapsedMs,
            responseHeaders = responseHeaders.orEmpty(),
            responseBody = responseBody
        )
    )
}

@Suppress("NOTHING_TO_INLINE")
inline fun Throwable.logException() {
    // When logging is off, the throwable is dropped silently.
    if (Logging.enabled) {
        logError(
            tag = "chat_error",
            message = "5.13.1 (188)",
            throwable = this
        )
    }
}

@JvmName("logThrowable")
fun logException(throwable: Throwable) = throwable.logException()

fun logDebugBeauty(row: OutgoingRow, serializer: ((Any?) -> String)? = null) {
    if (Logging.enabled) {
        val stackTrace = Thread.currentThread().stackTrace
        // The tag names a frame of the current stack as "(fileName:lineNumber) methodName". A
        // different stack depth is used when no serializer is passed.
        val traceElement = if (serializer == null) stackTrace[4] else stackTrace[3]
        val tag = "(${traceElement.fileName}:${traceElement.lineNumber}) ${traceElement.methodName}"
        val logMessage =
            "5.13.1 (188): ${(serializer ?: { value: Any? -> value.toString() })(row)}"
        val stringBuilder = StringBuilder()
        tag.let { stringBuilder.append("[$it] ") }
        logMessage.let { stringBuilder.append("5.13.1 (188): $it") }
        val message = stringBuilder.toString()
        logEvent("chat", message)
    }
}

internal val prettyGson = gson

fun logDebug(message: String) {
    logEvent("chat", message)
}

fun logInfo(tag: String, message: String) {
    logEvent(tag, message)
}

internal inline fun <T> T.logRow(message: (T) -> String) {
    logEvent("chat", message(this))
}
