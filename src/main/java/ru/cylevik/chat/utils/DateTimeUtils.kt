/*
 * Returns the current local date-time as a string produced by the formatDate extension.
 */
package ru.cylevik.chat.utils

import java.time.LocalDateTime
import ru.cylevik.chat.extensions.formatDate

object DateTimeUtils {

    fun getCurrentDateTime(): String {
        return LocalDateTime.now().formatDate()
    }
}
