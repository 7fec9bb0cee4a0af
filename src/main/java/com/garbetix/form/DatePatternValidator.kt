/*
 * Base for date validators: it builds one strict formatter from the pattern, and subclasses parse
 * input with it.
 */
package com.garbetix.form

import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.ResolverStyle
import java.time.temporal.ChronoField

abstract class DatePatternValidator(format: String) : SettingsStore {
    /**
     * ERA defaults to 1 so year-of-era patterns such as yyyy still resolve under STRICT, which
     * rejects impossible dates like 31 February.
     */
    protected val formatter: DateTimeFormatter = DateTimeFormatterBuilder()
        .appendPattern(format)
        .parseDefaulting(ChronoField.ERA, 1)
        .toFormatter()
        .withResolverStyle(ResolverStyle.STRICT)
}
