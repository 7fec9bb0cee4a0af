/*
 * Checks that entered text parses to an amount of at least minAmount, and builds the alert text
 * that names this minimum.
 */
package com.garbetix.form

import android.content.res.Resources
import com.garbetix.form.model.Field
import java.math.BigDecimal
import java.math.RoundingMode

class MinSumValidator(
    private val resources: Resources,
    private val formatter: (BigDecimal) -> String,
    private val type: Field.Type,
    private val minAmount: BigDecimal
) : SettingsStore {
    /**
     * True for 500 or 500.00 and false for 500.5, which non-SUM types then show as 500.50.
     */
    private val wholeAmount = minAmount.remainder(BigDecimal.ONE) == BigDecimal.ZERO
    override fun getToken(): String {
        return if (type in arrayOf(Field.Type.SUM, Field.Type.SUM_SIMPLE)) {
            resources.getString(
                R.string.xml_key_answer_alert_description,
                formatter(minAmount)
            )
        } else {
            resources.getString(
                R.string.min_amount_alert_description,
                minAmount.setScale(if (wholeAmount) 0 else 2, RoundingMode.HALF_DOWN)
            )
        }
    }

    override fun isEnabled(text: String?): Boolean {
        val amount = (text ?: "").toBigDecimalOrNull()
        // Null, empty or non-numeric text fails; against a minimum of 100, "99.99" fails and
        // "100.0" passes.
        return amount != null && amount >= minAmount
    }
}
