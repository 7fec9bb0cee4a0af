/*
 * Implements PartialLogger with both calls taking their strings and returning without any effect.
 */
package ru.zenrolio.logs.core

class PartialLoggerImpl : PartialLogger {

    override fun logTagged(tag: String, message: String) {
        // stub
    }

    override fun logError(message: String) {
        // stub
    }
}
