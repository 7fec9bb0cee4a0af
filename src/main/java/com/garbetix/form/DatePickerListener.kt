/*
 * Turns a confirmed Material date picker selection into text in the owner's format and passes it
 * to the owner. Epoch millis are read as UTC dates.
 */
package com.garbetix.form

import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class DatePickerListener(private val owner: DatePickerConfig, private val mode: Int) :
    MaterialPickerOnPositiveButtonClickListener<Any> {

    // Mode 0 receives a date range selection, any other mode a single date in millis
    override fun onPositiveButtonClick(it: Any) {
        when (mode) {
            0 -> {
                // A range has both ends formatted and joined with a hyphen: with format
                // dd.MM.yyyy, 0 and 86400000 ms give 01.01.1970-02.01.1970.
                val selection = it as Pair<*, *>
                val utc = ZoneOffset.UTC.normalized()
                val startDate = Instant.ofEpochMilli(selection.first as Long)
                    .atZone(utc)
                    .toLocalDate()
                val endDate = Instant.ofEpochMilli(selection.second as Long)
                    .atZone(utc)
                    .toLocalDate()
                val formatter = DateTimeFormatter.ofPattern(owner.format)
                val date = "${formatter.format(startDate)}-${formatter.format(endDate)}"

                owner.onSelected(date)
            }
            else -> {
                val selection = it as Long

                val date = Instant.ofEpochMilli(selection).atZone(ZoneOffset.UTC.normalized())
                    .toLocalDate()
                val formatter = DateTimeFormatter.ofPattern(owner.format)

                // A null bound leaves that side open; a date outside the bounds is dropped
                // silently and onSelected is not called.
                if ((owner.from == null || date >= owner.from) && (owner.to == null || date <= owner.to)) {
                    owner.onSelected(formatter.format(date))
                }
            }
        }
    }
}
