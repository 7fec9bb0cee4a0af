/*
 * Accepts a hyphen-joined date range only when both ends parse with the inherited formatter and
 * fall on or before endDate.
 */
package com.garbetix.form

import android.content.res.Resources
import java.time.LocalDate

class DateRangeValidator(
    private val resources: Resources,
    private val endDate: LocalDate,
    format: String
) : DatePatternValidator(format) {

    override fun getToken(): String =
        resources.getString(R.string.sov_content_limits_max_date, formatter.format(endDate))

    override fun isEnabled(str: String?): Boolean {
        val parts = str?.split("-")

        // Null input, a missing second part or an unparseable date all throw inside the try and
        // yield false.
        return try {
            val start = LocalDate.parse(parts!![0], formatter)
            val end = LocalDate.parse(parts[1], formatter)

            start <= endDate && end <= endDate
        } catch (_: Exception) {
            false
        }
    }
}
