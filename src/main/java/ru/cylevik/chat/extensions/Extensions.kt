/*
 * Parses offset date-time text with OffsetDateTime.parse and returns OffsetDateTime.MAX instead of
 * throwing when parsing fails.
 */
package ru.cylevik.chat.extensions

import java.time.OffsetDateTime

fun String.parseOffsetDateTime() = try {
        OffsetDateTime.parse(this)
    } catch (e: Exception) {
       OffsetDateTime.MAX
    }

fun String.toOffsetDateTime(): OffsetDateTime = parseOffsetDateTime()
