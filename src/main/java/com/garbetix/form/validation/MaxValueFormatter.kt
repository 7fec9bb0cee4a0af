/*
 * Adapts a two-argument money formatter into a one-argument function by always supplying the bound
 * field's name.
 */
package com.garbetix.form.validation

import com.garbetix.form.model.Field
import java.math.BigDecimal

internal class MaxValueFormatter(
    private val moneyFormatter: (String, BigDecimal) -> String,
    private val field: Field
) : (BigDecimal) -> String {
    override fun invoke(amount: BigDecimal): String = moneyFormatter(field.name, amount)
}
