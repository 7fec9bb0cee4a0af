/*
 * Chains loggers so that each child puts its tag in brackets before the message and forwards it to
 * its parent. Only a root logger writes to Android Log. A disabled logger drops messages without
 * forwarding them.
 */
package com.garbetix.form

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

class HierarchyLogger(
    val parent: Logger?,
    val tag: String,
    val enabled: Boolean
) : Logger {

    /**
     * The child is always enabled, but its messages still pass through this logger's enabled check
     * when forwarded.
     */
    fun withTag(tag: String) = HierarchyLogger(this, tag, true)

    override fun log(message: String, level: Logger.LEVEL) {
        if (!enabled) return

        if (parent != null) {
            // With root tag Form and child Pay, child.debug("x") reaches Log.d under tag Form as
            // "[Pay] x".
            parent.log("[$tag] $message", level)
        } else {
            when (level) {
                Logger.LEVEL.ERROR -> Log.e(tag, message)
                Logger.LEVEL.WARNING -> Log.e(tag, message)
                else -> Log.d(tag, message)
            }
        }
    }

    fun logThrowable(throwable: Throwable) {
        // Writes the full stack trace into a string and logs it at WARNING level.
        val error = StringWriter().let { out ->
            PrintWriter(out).use { throwable.printStackTrace(it) }
            out.toString()
        }
        log(error, Logger.LEVEL.WARNING)
    }

    fun debug(message: Any) = log(message.toString(), Logger.LEVEL.DEBUG)

    override fun invoke(message: Any) = debug(message)
}
