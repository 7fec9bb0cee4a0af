/*
 * Checks a date range written as two dates joined by a hyphen, each parsed with the inherited
 * formatter.
 */
package com.garbetix.form

import android.content.res.Resources
import java.time.LocalDate

class DateRangeValidator2(
    private val resources: Resources,
    format: String
    ) : DatePatternValidator(
    format
) {
    override fun getToken(): String = resources.getString(R.string.validation_error_wrong_date)

    /**
     * Null input, a missing second part or an unparsable date all throw and yield false.
     */
    override fun isEnabled(value: String?): Boolean {
        return try {
            val dates = value?.split("-")
            LocalDate.parse(dates!![0], formatter)
            LocalDate.parse(dates[1], formatter)
            true
        } catch (e: Exception) {
            false
        }
    }
}
