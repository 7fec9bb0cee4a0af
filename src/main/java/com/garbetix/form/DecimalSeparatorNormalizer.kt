/*
 * Converts numbers between the Russian-locale decimal separator and a dot, with fetch producing
 * dot form and fetchOrigin producing display form.
 */
package com.garbetix.form

import java.text.DecimalFormatSymbols
import java.util.Locale

class DecimalSeparatorNormalizer : TextFormatter {

    private val decimalSeparator = DecimalFormatSymbols(Locale("ru","RU")).decimalSeparator


    override fun fetch(value: String): String {
        if (value.isEmpty()) return ""
        // A trailing dot left by unfinished input is dropped, so "12." becomes "12".
        return value.replace(decimalSeparator, '.')
            .let { if (it.last() == '.') it.dropLast(1) else it }
    }

    override fun fetchOrigin(value: String): String {
        if (value.isEmpty()) return ""
        return value.replace('.', decimalSeparator)
            .let {
                if (it[0] == decimalSeparator) {
                    "0" + it
                } else {
                    it
                }
            }
            .split(decimalSeparator)
            .let {
                if (it.size < 2) {
                    it.getOrElse(0) { "" }
                } else {
                    val first = it.getOrElse(0) { "" } + decimalSeparator
                    if (it[1].isEmpty()) return@let first

                    StringBuilder(first)
                        .append(it.drop(1).reduce { acc, s -> acc + s })
                        .toString()
                }
            }
    }
}
