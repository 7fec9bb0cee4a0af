/*
 * Implements Logger with methods that ignore all messages. createLogger returns this same
 * instance, so child loggers share it and carry no tag.
 */
package com.vk.push.common

internal class EmptyLogger : Logger {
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

    override fun createLogger(tag: String): Logger = this
}
