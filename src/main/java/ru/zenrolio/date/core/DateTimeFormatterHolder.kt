/*
 * Holds a private, shared HashMap from string keys to DateFormat instances.
 */
package ru.zenrolio.date.core

import java.text.DateFormat
import java.util.HashMap

class DateTimeFormatterHolder {

    private companion object {
        val cachedPatterns = HashMap<String, DateFormat>()
    }
}
