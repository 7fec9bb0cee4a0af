/*
 * Contract for logging either a message under a tag or an error message, both as plain strings.
 */
package ru.zenrolio.logs.core

interface PartialLogger {

    fun logTagged(tag: String, message: String)

    fun logError(message: String)

}
