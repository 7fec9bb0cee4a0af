/*
 * String receiver forms of parseDate and parseInstantToDate from DateExtensions, with the same
 * failure behaviour.
 */
package ru.zenrolio.date.core.extensions

import java.time.LocalDate
import java.util.Locale

// "2024-05-01".parseDate("yyyy-MM-dd")
fun String.parseDate(pattern: String): LocalDate = parseDate(this, pattern)

fun String.parseInstantToDate(locale: Locale = Locale.getDefault()): LocalDate = parseInstantToDate(this, locale)
