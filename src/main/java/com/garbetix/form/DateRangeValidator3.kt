/*
 * Validates a typed date range, accepting it only when both dates parse with the inherited
 * formatter and fall on or after startDate.
 */
package com.garbetix.form

import android.content.res.Resources
import java.time.LocalDate

class DateRangeValidator3(
    private val resources: Resources,
    private val startDate: LocalDate,
    format: String
) : DatePatternValidator(format) {

    override fun getToken(): String = resources.getString(R.string.date_range3_hint, formatter.format(startDate))

    override fun isEnabled(s: String?): Boolean {
        val dates = s?.split("-")
        // Null input or text without a second part leaves a null half, so parse throws and the
        // result is false.
        return try {
            LocalDate.parse(dates?.getOrNull(0), formatter) >= startDate &&
                    LocalDate.parse(dates?.getOrNull(1), formatter) >= startDate
        } catch (e: Exception) {
            false
        }
    }
}
