/*
 * Implements Logger with methods that discard every message; only createLogger does work, building
 * child loggers whose tags chain with colons.
 */
package com.vk.push.common

internal class DefaultLogger(private val tag: String? = null) : Logger {
    override fun verbose(message: String, throwable: Throwable?) {

    }

    override fun debug(message: String, throwable: Throwable?) {

    }

    override fun info(message: String, throwable: Throwable?) {

    }

    override fun warn(message: String, throwable: Throwable?) {

    }

    override fun error(message: String, throwable: Throwable?) {

    }

    override fun createLogger(tag: String): Logger {
        // Example: a logger tagged "push" asked for "net" gives "push:net", while an untagged one
        // gives just "net".
        val newTag = when (this.tag) {
            null -> tag
            else -> "${this.tag}:$tag"
        }
        return DefaultLogger(newTag)
    }
}
