/*
 * Watches typed text and, once the entry holds eight or more digits, reads day, month and year
 * from its first eight digits.
 */
package ru.zenrolio.auth.impl.presentation.phone.view

import android.text.Editable
import android.text.TextWatcher

class DateFormatTextWatcher:TextWatcher {

    /**
     * Last text seen; text equal to it is skipped, so the same value is not handled twice.
     */
    private var current = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.toString() != current) {
            var cursorPosition = 0
            // Drops every character that is not a digit, so "12.05.1990" becomes "12051990".
            val input: String = s.toString().replace("[^\\d.]|\\.".toRegex(), "")
            val cleanC: String = current.replace("[^\\d.]|\\.".toRegex(), "")
            val cl = input.length
            var sel = 0
            var i = 2
            // Counts one separator per full two-digit group, up to two: with five digits sel is 2,
            // giving cursorPosition 7 when the digits changed.
            while (i <= cl && i < 6) {
                sel++
                i += 2
            }
            cursorPosition = if (input == cleanC) input.length else input.length + sel

            // Under eight digits only the text is recorded; "12051990" then yields day 12, month
            // 5, year 1990.
            if (input.length < 8) {
                current = s.toString()
                return
            }
            val day: Int = Integer.parseInt(input.substring(0, 2))
            val mon: Int = Integer.parseInt(
                input.substring(
                    2,
                    4
                )
            )
            val year: Int = Integer.parseInt(
                input.substring(
                    4,
                    8
                )
            )
            current = s.toString()
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
