/*
 * Splits a number into integer and two-digit fraction strings for display.
 */
package ru.zenrolio.model.core

import java.math.BigDecimal
import java.math.RoundingMode

class Price(amount: Number) {
    val integerPart: String
    val fractionPart: String

    init {
        integerPart = "${amount.toLong()}"
        // 3.456 gives "3" and "45", because digits past the second are dropped, not rounded.
        val valuePart = BigDecimal(amount.toString()).setScale(2, RoundingMode.DOWN).toPlainString().substringAfter('.')
        fractionPart = if (valuePart.length == 1) "${valuePart}0" else valuePart.substring(0, 2)
    }
}
