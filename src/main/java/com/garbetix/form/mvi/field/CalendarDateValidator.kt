/*
 * Accepts a picker day only when its UTC calendar date lies within the optional bounds, which are
 * inclusive; a null bound leaves that side open.
 */
package com.garbetix.form.mvi.field

import com.google.android.material.datepicker.CalendarConstraints
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.parcelize.Parcelize

/**
 * Date validator for date constraints in a [CalendarConstraints] instance.
 */
@Parcelize
data class CalendarDateValidator(
    val minDate: LocalDate?,
    val maxDate: LocalDate?
) : CalendarConstraints.DateValidator {

    override fun isValid(date: Long): Boolean {
        // The milliseconds are read as a UTC instant, so the check uses the UTC calendar day and
        // not the device's zone.
        val dateCompare = Instant.ofEpochMilli(date)
            .atZone(ZoneOffset.UTC.normalized())
            .toLocalDate()

        return (minDate == null || minDate <= dateCompare) &&
            (maxDate == null || maxDate >= dateCompare)
    }
}
