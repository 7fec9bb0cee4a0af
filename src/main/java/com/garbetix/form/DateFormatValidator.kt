/*
 * Accepts a date string exactly when LocalDate.parse with the inherited formatter succeeds, and
 * counts any exception as invalid; getToken supplies the wrong-date message.
 */
package com.garbetix.form

import android.content.res.Resources
import java.time.LocalDate

class DateFormatValidator(
    private val resources: Resources,
    format: String,
) : DatePatternValidator(format) {

    override fun isEnabled(date: String): Boolean {
        return try {
            LocalDate.parse(date, formatter)
        } catch (ignore: Exception) {
            null
        } != null
    }

    override fun getToken(): String {
        return resources.getString(R.string.validation_error_wrong_date)
    }

}
