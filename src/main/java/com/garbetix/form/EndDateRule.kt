/*
 * Validation rule that accepts dates on or before the end date. Text the formatter cannot parse
 * fails instead of throwing. The error message shows the end date in the same format.
 */
package com.garbetix.form

import android.content.res.Resources
import java.time.LocalDate

class EndDateRule(
    private val resources: Resources,
    private val endDate: LocalDate,
    format: String,
) : DatePatternValidator(format) {
    override fun getToken(): String {
        return resources.getString(
            R.string.validation_error_end_date,
            formatter.format(endDate),
        )
    }

    override fun isEnabled(s: String): Boolean {
        return try {
            LocalDate.parse(s, formatter) <= endDate
        } catch (e: Exception) {
            false
        }
    }
}
