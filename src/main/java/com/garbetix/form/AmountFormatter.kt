/*
 * Converts amount strings between a display form and a raw form. The display form uses the
 * Russian-locale decimal separator and digit grouping. The raw form uses '.' and has no
 * whitespace. fetch strips whitespace and swaps the separator to '.'. fetchOrigin regroups the
 * number and then swaps '.' back to the locale separator.
 */
package com.garbetix.form

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AmountFormatter : Fetcher {
    val decimalSeparator: Char
    val format: DecimalFormat

    init {
        val symbols = DecimalFormatSymbols(Locale("ru", "RU"))
        decimalSeparator = symbols.decimalSeparator
        val formatter = DecimalFormat("#,###.##", symbols)
        formatter.maximumFractionDigits = 2
        // Digits past the second fraction digit are cut off rather than rounded.
        formatter.roundingMode = RoundingMode.DOWN
        format = formatter
    }

    override fun fetch(value: String): String {
        return value
            .filterNot(Char::isWhitespace)
            .replace(decimalSeparator, '.')
    }

    override fun fetchOrigin(value: String): String {
        val formatted = value
            .replace(decimalSeparator, '.')
            .filterNot(Char::isWhitespace)
            .let {
                when {
                    // DecimalFormat drops trailing fraction zeros, so a typed ".00" or ".0" is
                    // appended again; for example "12.00" formats to "12" and becomes "12.00".
                    it.endsWith(".00") -> "${formatDecimal(it)}.00"
                    it.endsWith(".0") -> "${formatDecimal(it)}.0"
                    it.contains('.') -> "${formatDecimal(it)}."
                    else -> formatDecimal(it)
                }
            }
        return formatted.replace('.', decimalSeparator)
    }

    fun formatDecimal(item: String): String {
        val bigDecimal = item.toBigDecimalOrNull()
        // Input that does not parse as a number gives an empty string.
        return bigDecimal?.let { format.format(it) }.orEmpty()
    }
}
