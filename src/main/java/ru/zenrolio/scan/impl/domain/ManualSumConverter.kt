package ru.zenrolio.scan.impl.domain

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Входные значения: значение в поле ввода суммы.
 * Выходные значения: [Long]. вычисленная сумма в копейках.
 * */
internal object ManualSumConverter {
    /**
     * "12,349" becomes 12.349, floors to 12.34 and returns 1234. Empty or non-numeric input throws
     * NumberFormatException.
     */
    fun toCents(sumStringValue: String): Long {
        return BigDecimal.valueOf(sumStringValue.replace(",", ".").toDouble())
            .setScale(2, RoundingMode.FLOOR)
            .multiply(BigDecimal.valueOf(100L))
            .longValueExact()
    }
}
