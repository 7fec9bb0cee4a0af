/*
 * Validates a date-range string using the inherited formatter. It passes only when both dates fall
 * on today or later. A null value, a missing part or a parse failure throws, and the catch turns
 * that into a failed check. The error text comes from resources.
 */
package com.garbetix.form

import android.content.res.Resources
import java.time.LocalDate

class FutureDateValidator(private val resources: Resources, format: String) : DatePatternValidator(format) {
    override fun isEnabled(value: String?): Boolean {
        return try {
            // the value holds two dates separated by "-"
            val pair = value?.split("-")
            // With a dd.MM.yyyy format, "01.01.2030-02.01.2030" passes. A value with no "-" throws
            // on get(1) and returns false.
            LocalDate.parse(pair?.get(0), formatter).compareTo(LocalDate.now()) >= 0 && LocalDate.parse(pair?.get(1), formatter).compareTo(LocalDate.now()) >= 0
        } catch (ex: Exception) {
            false
        }
    }

    override fun getToken(): String {
        return resources.getString(R.string.validation_error_future_date)
    }
}
