/*
 * Checks that an amount does not exceed max and builds the limit message, formatted as money for
 * sum types.
 */
package com.garbetix.form

import android.content.res.Resources
import com.garbetix.form.model.Field
import java.math.BigDecimal
import java.math.RoundingMode

class MaxAmountValidator(
    private val resources: Resources,
    private val formatter: (BigDecimal) -> String,
    private val type: Field.Type,
    private val max: BigDecimal
) : SettingsStore {
    /**
     * BigDecimal == also compares scale, so 7 is whole but 7.00 (remainder 0.00) is not and prints
     * with two decimals.
     */
    private val whole = max.remainder(BigDecimal.ONE) == BigDecimal.ZERO

    override fun getToken(): String {
        return if (type === Field.Type.SUM || type === Field.Type.SUM_SIMPLE)
            resources.getString(
                R.string.sov_filter_limits_max_sum,
                formatter(max)
            )
        else
            resources.getString(
                R.string.sov_validation_max,
                max.setScale(if (whole) 0 else 2, RoundingMode.HALF_DOWN)
            )
    }

    override fun isEnabled(str: String?): Boolean {
        // Null or non-numeric text fails; "100" passes when max is 100.
        return (str ?: "").toBigDecimalOrNull()?.let { it <= max } ?: false
    }
}
