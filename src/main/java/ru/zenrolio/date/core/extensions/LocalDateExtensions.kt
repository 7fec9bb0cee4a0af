/*
 * Receiver form of formatDate, passing this LocalDate as the date.
 */
package ru.zenrolio.date.core.extensions

import java.time.LocalDate
import java.util.Locale

fun LocalDate.formatDate(pattern: String, locale: Locale): String = formatDate(this, pattern, locale)
