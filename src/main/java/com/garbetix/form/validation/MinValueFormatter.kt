/*
 * Bound to one field, turns an amount into text by forwarding it with that field's name to the
 * shared money formatter.
 */
package com.garbetix.form.validation

import com.garbetix.form.model.Field
import java.math.BigDecimal

internal class MinValueFormatter(
    private val moneyFormatter: (String, BigDecimal) -> String,
    private val field: Field
) : (BigDecimal) -> String {
    override fun invoke(amount: BigDecimal): String = moneyFormatter(field.name, amount)
}
