/*
 * Writes library log messages to Android's Log, but only while isLoggable is on. Every public
 * overload funnels into prepareLog. It formats the message with its arguments and appends the
 * throwable's stack trace. It then takes the tag from the first stack frame whose class is not
 * Logger. log then writes the text, splitting long messages into chunks that fit the platform's
 * per-entry limit.
 */
package com.elvevan.android.push_lite.logger

import android.util.Log
import java.util.regex.Pattern

/**
 * Logger which collects logs from internal library classes when [isLoggable] is enabled.
 */
internal object Logger {
    private const val MAX_TAG_LENGTH = 23
    /**
     * Messages of this length or longer go through the chunking path in log instead of a single
     * call.
     */
    private const val MAX_LOG_LENGTH = 4000

    const val META_LOGS = "com.pushserver.android.logs"

    /**
     * Only Logger's own class is skipped when searching for the caller, so the first outside frame
     * names the tag.
     */
    private val fqcnIgnore = listOf(
        Logger::class.java.name,
    )
    /**
     * Strips trailing numeric suffixes of anonymous classes: "RemoteImageSource$loadBitmapAsync$1"
     * becomes "RemoteImageSource$loadBitmapAsync".
     */
    private val ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$")

    /**
     * Prepended to each non-ASSERT short message and to every chunk of a long one.
     */
    @JvmStatic
    var TAG_PREFIX = "EDNA_PUSH_LIB"

    /**
     * Checked first in prepareLog, so when false no formatting or stack walking happens.
     */
    @JvmStatic
    var isLoggable = false

    @JvmStatic
    fun d(
        message: String?,
        vararg args: Any?,
    ) {
        prepareLog(Log.DEBUG, null, message, *args)
    }

    @JvmStatic
    fun e(
        message: String?,
        vararg args: Any?,
    ) {
        prepareLog(Log.ERROR, null, message, *args)
    }

    @JvmStatic
    fun i(
        message: String?,
        vararg args: Any?,
    ) {
        prepareLog(Log.INFO, null, message, *args)
    }

    @JvmStatic
    fun v(
        message: String?,
        vararg args: Any?,
    ) {
        prepareLog(Log.VERBOSE, null, message, *args)
    }

    @JvmStatic
    fun w(
        message: String?,
        vararg args: Any?,
    ) {
        prepareLog(Log.WARN, null, message, *args)
    }

    @JvmStatic
    fun wtf(
        message: String?,
        vararg args: Any?,
    ) {
        prepareLog(Log.ASSERT, null, message, *args)
    }

    @JvmStatic
    fun d(
        t: Throwable?,
        message: String?,
        vararg args: Any?,
    ) {
        prepareLog(Log.DEBUG, t, message, *args)
    }

    @JvmStatic
    fun e(
        t: Throwable?,
        message: String?,
        vararg args: Any?,
    ) {
        prepareLog(Log.ERROR, t, message, *args)
    }

    @JvmStatic
    fun i(
        t: Throwable?,
        message: String?,
        vararg args: Any?,
    ) {
        prepareLog(Log.INFO, t, message, *args)
    }

    @JvmStatic
    fun v(
        t: Throwable?,
        message: String?,
        vararg args: Any?,
    ) {
        prepareLog(Log.VERBOSE, t, message, *args)
    }

    @JvmStatic
    fun w(
        t: Throwable?,
        message: String?,
        vararg args: Any?,
    ) {
        prepareLog(Log.WARN, t, message, *args)
    }

    @JvmStatic
    fun wtf(
        t: Throwable?,
        message: String?,
        vararg args: Any?,
    ) {
        prepareLog(Log.ASSERT, t, message, *args)
    }

    @JvmStatic
    fun d(
        t: Throwable?,
    ) {
        prepareLog(Log.DEBUG, t, null)
    }

    @JvmStatic
    fun e(
        t: Throwable?,
    ) {
        prepareLog(Log.ERROR, t, null)
    }

    @JvmStatic
    fun i(
        t: Throwable?,
    ) {
        prepareLog(Log.INFO, t, null)
    }

    @JvmStatic
    fun v(
        t: Throwable?,
    ) {
        prepareLog(Log.VERBOSE, t, null)
    }

    @JvmStatic
    fun w(
        t: Throwable?,
    ) {
        prepareLog(Log.WARN, t, null)
    }

    @JvmStatic
    fun wtf(
        t: Throwable?,
    ) {
        prepareLog(Log.ASSERT, t, null)
    }

    /**
     * For "com.x.Foo$1$2" the text after the last dot is "Foo$1$2", and the regex removes "$1$2",
     * giving "Foo".
     */
    private fun createStackElementTag(element: StackTraceElement): String {
        var tag = element.className.substringAfterLast('.')
        val m = ANONYMOUS_CLASS.matcher(tag)
        if (m.find()) {
            tag = m.replaceAll("")
        }
        return tag
    }

    private fun formatMessage(
        message: String,
        args: Array<out Any?>,
    ): String {
        // Uses the default locale; a bad format spec throws IllegalFormatException out to the
        // logging caller.
        return String.format(message, *args)
    }

    private fun log(
        priority: Int,
        tag: String,
        message: String,
    ) {
        if (message.length < MAX_LOG_LENGTH) {
            if (priority == Log.ASSERT) {
                Log.wtf(tag, message)
            } else {
                Log.println(priority, tag, "$TAG_PREFIX: $message")
            }
            return
        }

        // Splits at newlines first, then cuts any line longer than the limit into pieces.
        var i = 0
        val length = message.length
        while (i < length) {
            var newline = message.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            do {
                // Leaves room for the prefix and ": ", so with the default 13-character prefix
                // each piece holds 4000 - 13 - 2 = 3985 characters.
                val end = minOf(newline, i + MAX_LOG_LENGTH - TAG_PREFIX.length - 2)
                val part = message.substring(i, end)
                val logMessage = "$TAG_PREFIX: $part"
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, logMessage)
                } else {
                    Log.println(priority, tag, logMessage)
                }
                i = end
            } while (i < newline)
            // Skips the newline character itself, so it never starts the next chunk.
            i++
        }
    }

    private fun prepareLog(
        priority: Int,
        t: Throwable?,
        message: String?,
        vararg args: Any?,
    ) {
        if (!isLoggable) return

        // Arguments are applied only when present, so a message containing a literal % and no args
        // is logged unformatted. An empty message with no throwable logs nothing.
        var msg = if (!message.isNullOrEmpty()) {
            if (args.isNotEmpty()) {
                message.let { formatMessage(it, args) }
            } else {
                message
            }
        } else if (t != null) {
            Log.getStackTraceString(t)
        } else {
            return
        }
        // The trace is appended only when a message exists, since otherwise the trace already is
        // the whole message.
        if (t != null && !message.isNullOrEmpty()) {
            msg += "\n" + Log.getStackTraceString(t)
        }

        // Find caller from stack
        val stackTraceElements = Throwable().stackTrace
        // The first frames belong to prepareLog and the public overload inside Logger; the first
        // frame from another class is the caller.
        for (element in stackTraceElements) {
            val stackTraceClassTag = element.className
            if (!fqcnIgnore.contains(stackTraceClassTag)) {
                log(priority, element.run { createStackElementTag(this) }, msg)
                return
            }
        }
        // Reached only when every frame's class is in fqcnIgnore.
        throw NoSuchElementException("Array contains no element matching the predicate.")
    }
}
