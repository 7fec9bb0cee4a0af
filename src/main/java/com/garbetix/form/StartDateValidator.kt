/*
 * Accepts a date string only when it parses with the inherited formatter and is on or after
 * startDate, and rejects unparseable input. The message from getToken includes startDate formatted
 * with that same formatter.
 */
package com.garbetix.form

import android.content.res.Resources
import java.time.LocalDate

class StartDateValidator(
    private val resources: Resources,
    private val startDate: LocalDate,
    format: String,
) : DatePatternValidator(format) {

    override fun getToken(): String {
        return resources.getString(R.string.error_date_validation_start, formatter.format(startDate))
    }

    override fun isEnabled(date: String): Boolean {
        return try {
            val newDate = LocalDate.parse(date, formatter)
            // New date ahead of start date or equal
            newDate >= startDate
        } catch (ignore: Exception) {
            false
        }
    }

}
