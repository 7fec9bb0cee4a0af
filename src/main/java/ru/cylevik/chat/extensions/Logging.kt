/*
 * A global switch, off by default, that gates exception and debug-row logging.
 */
package ru.cylevik.chat.extensions

object Logging {
    var enabled: Boolean = false
}
