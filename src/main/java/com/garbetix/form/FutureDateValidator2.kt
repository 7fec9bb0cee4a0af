/*
 * Checks that a date string, parsed with the inherited strict formatter, falls on today or later.
 */
package com.garbetix.form

import android.content.res.Resources
import java.time.LocalDate

class FutureDateValidator2(private val resources: Resources,
                                             format: String) : DatePatternValidator(format) {
    // Error text for a wrong date, by its string resource id
    override fun getToken(): String = resources.getString(R.string.validation_error_future_date)

    override fun isEnabled(value: String): Boolean {
        // Any parse failure yields false instead of throwing, such as a wrong layout or, with
        // pattern dd.MM.yyyy, the impossible 30.02.2030.
        return try {
            val localDate = LocalDate.parse(value, formatter)
            // Today counts as valid, judged by the device's current date.
            localDate >= LocalDate.now()
        } catch (e: Exception) {
            false
        }
    }
}
