/*
 * Produces a new random UUID in its standard 36-character hyphenated string form.
 */
package ru.cylevik.chat.utils

import java.util.UUID

object UuidSource {

    fun generateUuid(): String = UUID.randomUUID().toString()
}
