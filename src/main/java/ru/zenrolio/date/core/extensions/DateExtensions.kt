/*
 * Date helpers that format a LocalDate and parse strings into LocalDate.
 */
package ru.zenrolio.date.core.extensions

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun today() = LocalDate.now()

fun formatDate(date: LocalDate?, pattern: String, locale: Locale): String {
    return DateTimeFormatter.ofPattern(pattern, locale).format(date)
}

/**
 * Gives the calendar date of an ISO-8601 instant in the device's default zone. For example,
 * "2024-05-01T22:30:00Z" in a UTC+3 zone gives 2024-05-02. Instant.parse throws outside the try,
 * and only LocalDate.parse falls back to LocalDate.MAX.
 */
fun parseInstantToDate(date: String, locale: Locale = Locale.getDefault()): LocalDate {
    val pattern = "yyyy-MM-dd"
    val parsedDate = Date(Instant.parse(date).toEpochMilli())
    val dateFormat = SimpleDateFormat(pattern, Locale.ROOT).apply {
        timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
    }
    val result = dateFormat.format(parsedDate)
    return try {
        LocalDate.parse(result)
    } catch (e: Exception) {
        LocalDate.MAX
    }
}

/**
 * Throws DateTimeParseException when the text does not fit the pattern.
 */
fun parseDate(date: String, pattern: String): LocalDate {
    val formatter = DateTimeFormatter.ofPattern(pattern)
    return LocalDate.parse(date, formatter)
}
