/*
 * Accepts a date string only when it parses with the inherited formatter and falls on or before
 * today in the system default time zone; unparseable input fails, and getToken gives the past-date
 * message.
 */
package com.garbetix.form

import android.content.res.Resources
import java.time.LocalDate

class PastDateValidator2(
    private val resources: Resources,
    format: String,
) : DatePatternValidator(format) {

    override fun getToken(): String {
        return resources.getString(R.string.validation_error_wrong_date_past)
    }

    override fun isEnabled(date: String): Boolean {
        return try {
            val newDate = LocalDate.parse(date, formatter)
            newDate <= LocalDate.now()
        } catch (ignore: Exception) {
            false
        }
    }

}
