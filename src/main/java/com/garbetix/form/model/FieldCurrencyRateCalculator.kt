/*
 * Holds a value type pairing an amount with a currency rate and recalculation flag, plus a
 * BUY/SELL direction.
 */
package com.garbetix.form.model

import java.math.BigDecimal

class FieldCurrencyRateCalculator {

    /**
     * Equality, hashCode and copy still cover all three fields.
     */
    data class Result2(
        val amount: BigDecimal,
        val currencyRate: BigDecimal,
        val isRecalculating: Boolean,
    ) {
        // Printed under the name "Result"
        override fun toString(): String =
            "Result(amount=$amount, currencyRate=$currencyRate, isRecalculating=$isRecalculating)"
    }

    enum class Direction { BUY, SELL }

}
