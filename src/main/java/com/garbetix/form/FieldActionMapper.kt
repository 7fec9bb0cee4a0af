/*
 * Turns a form field's current value into lists of FieldAction commands for other fields, and
 * converts an amount between currencies for a field that depends on it. buildValueUpdates and
 * buildFieldActions look up the field's configured value items and onChange actions and only build
 * action objects; nothing in this class applies them or keeps state between calls.
 * calculateDependentValue works on BigDecimal amounts and divides or multiplies by the rate,
 * chosen by the direct flag and the direction. It returns display strings in a DependentValue.
 */
package com.garbetix.form

import com.garbetix.form.model.Field
import com.garbetix.form.model.FieldCurrencyRateCalculator
import com.garbetix.form.model.FieldCurrencyRateCalculator.Direction
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.form.NavigationDirection
import com.garbetix.form.mvi.form.StartActionsType
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.time.LocalDate

class FieldActionMapper(
    val callback: (Field, FormFeature.State) -> String?,
    val logger: HierarchyLogger,
    private val currencyRateCalculator: FieldCurrencyRateCalculator
) {

    /**
     * Only the first value item whose value equals the field's value counts. With no match or no
     * update entries the result is empty, and each entry becomes a non-silent PutValue.
     */
    fun buildValueUpdates(field: Field): List<FieldAction> {
        val item = field.valueItems.find { it.value == field.value }
        val updateValue = item?.updateValue.orEmpty()
        return updateValue.map { (name, value) -> FieldAction.PutValue(name, value) }
    }

    /**
     * VALID is only considered when no EMPTY action is configured. With both EMPTY and VALID set,
     * a non-empty value that has no action of its own falls to ELSE even on a valid form. An empty
     * value without an EMPTY action also goes through the VALID/ELSE test.
     */
    fun buildFieldActions(field: Field, isFormValid: Boolean): List<FieldAction> {
        val actions = field.onChangeAction
        val emptyAction = actions["EMPTY"]
        val validAction = actions["VALID"]
        // An action bound to the current value wins; otherwise EMPTY, VALID or ELSE apply
        val action = actions[field.value]
            ?: emptyAction.takeIf { field.value.isNullOrEmpty() }
            ?: (if (emptyAction == null && validAction != null && isFormValid) validAction else actions["ELSE"])
            ?: return emptyList()

        // The result keeps a fixed order: end dates, start dates, masks, regexes, values,
        // visibility, required, editable. Every date, regex and required change is followed by a
        // PutError that clears and hides the target field's error.
        return action.run {
            (endDate.map { listOf(FieldAction.PutEndDate(it.key, it.value), FieldAction.PutError(it.key, null, false)) }.flatten() +
                    startDate.map { listOf(FieldAction.PutStartDate(it.key, it.value), FieldAction.PutError(it.key, null, false)) }.flatten() +
                    mask.map { FieldAction.PutMask(it.key, it.value) } +
                    regex.map { listOf(FieldAction.PutRegex(it.key, it.value), FieldAction.PutError(it.key, null, false)) }.flatten() +
                    value.map { FieldAction.PutValue(it.key, it.value, false, null) } +
                    visible.map { FieldAction.PutVisible(it.key, it.value) } +
                    required.map { listOf(FieldAction.PutRequired(it.key, it.value), FieldAction.PutError(it.key, null, false)) }.flatten() +
                    editable.map { FieldAction.PutEditable(it.key, it.value) })
        }
    }

    /**
     * Each command targets a field by name; PutValue's silent flag defaults to false and its
     * startAction to null.
     */
    sealed class FieldAction {
        data class PutValue(val name: String, val value: String?, val silent: Boolean = false, val startAction: StartActionsType? = null) :
            FieldAction()

        data class PutVisible(val fieldName: String, val value: Boolean) : FieldAction()

        data class PutEditable(val fieldName: String, val value: Boolean) : FieldAction()

        data class PutRequired(val fieldName: String, val value: Boolean) : FieldAction()

        data class PutRegex(val fieldName: String, val value: String?) : FieldAction()

        data class PutMask(val fieldName: String, val value: String?) : FieldAction()

        data class PutStartDate(val fieldName: String, val value: LocalDate?) : FieldAction()

        data class PutEndDate(val fieldName: String, val value: LocalDate?) : FieldAction()

        data class PutProducts(val fieldName: String, val products: List<Field.ProductItem>) : FieldAction()

        data class PutError(val fieldName: String, val errorHint: String?, val visible: Boolean) :
            FieldAction()

        data class ClearErrorRemote(val fieldName: String) : FieldAction()

        data class ProcessNavigation(val name: String, val direction: NavigationDirection) :
            FieldAction()

        data class FieldValidate(val fieldName: String, val valid: Boolean) : FieldAction()
    }

    fun calculateDependentValue(
        value: String?,
        currencyRate: BigDecimal,
        factor: Double?,
        direct: Boolean,
        destinationCurrency: Direction?
    ): DependentValue {
        // A null or unparseable value counts as zero.
        val amount = value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val basicRate = currencyRate
        val controlFactor = factor
        val isPositive = direct
        // Only SELL stays SELL; null or any other direction is handled as BUY.
        val direction = when (destinationCurrency) {
            Direction.SELL -> Direction.SELL
            else -> Direction.BUY
        }
        // True for direct BUY or non-direct SELL, which take the division path; the other two
        // combinations multiply by the rate.
        val conditions = when {
            !isPositive || direction != Direction.BUY -> !isPositive && direction == Direction.SELL
            else -> true
        }
        val result = when {
            conditions -> {
                // An amount below the rate truncated to cents gives 0.00, e.g. amount 2 with rate
                // 3.
                if (amount < basicRate.setScale(2, RoundingMode.DOWN)) {
                    FieldCurrencyRateCalculator.Result2(BigDecimal.ZERO.setScale(2), basicRate, false)
                } else {
                    amount.divide(basicRate, 2, RoundingMode.HALF_DOWN).let { amountAnotherCurrency ->
                        val effectiveCourse = controlFactor?.toDouble() ?: 1.67E-4
                        val fakeCourse = amount.divide(amountAnotherCurrency, 4, RoundingMode.HALF_DOWN)
                        // Negative when rounding the counter amount to cents pushes the implied
                        // rate below the basic rate by more than factor times rate. With factor 0,
                        // amount 100 and rate 6 give 16.67, an implied rate of 5.9988 and a
                        // fakeRate of -0.0012.
                        val fakeRate = fakeCourse.subtract(basicRate).add(effectiveCourse.toBigDecimal().multiply(basicRate))
                        if (fakeRate.signum() < 0) {
                            // Shift the counter amount by one cent and derive the rate from it
                            val coefficient = BigDecimal.valueOf(0.01)
                            // Continuing that example, BUY gives 16.66 and realCourse 100/16.66 =
                            // 6.0024, so the result is 16.66 at rate 6.0024 with isRecalculating
                            // true; SELL would use 16.68.
                            val delta = if (direction == Direction.BUY) {
                                amountAnotherCurrency.subtract(coefficient)
                            } else {
                                amountAnotherCurrency.add(coefficient)
                            }
                            val realCourse = amount.divide(delta, 4, RoundingMode.HALF_DOWN)
                            FieldCurrencyRateCalculator.Result2(amount.divide(realCourse, 2, RoundingMode.HALF_DOWN), realCourse, true)
                        } else {
                            // Equals amountAnotherCurrency. For example, 100 at rate 3 with factor
                            // 0 gives an implied rate of 3.0003 and a fakeRate of 0.0003, so the
                            // result is 33.33 at rate 3.
                            FieldCurrencyRateCalculator.Result2(amount.divide(basicRate, 2, RoundingMode.HALF_DOWN), basicRate, false)
                        }
                    }
                }
            }
            // Zero or negative amounts give 0.00.
            amount.signum() < 1 -> {
                FieldCurrencyRateCalculator.Result2(BigDecimal.ZERO.setScale(2), basicRate, false)
            }
            else -> {
                // BUY rounds the product up and SELL rounds it down, so 10 × 3.4567 = 34.567
                // becomes 34.57 or 34.56.
                val roundMode = if (direction == Direction.BUY) RoundingMode.UP else RoundingMode.DOWN
                val amountAnotherCurrency = amount.multiply(basicRate).setScale(2, roundMode)
                FieldCurrencyRateCalculator.Result2(amountAnotherCurrency, basicRate, false)
            }
        }
        // Uses the default locale and drops trailing zeros, so 16.60 becomes 16.6 and 0.00 becomes
        // 0; the replace turns a comma decimal separator into a dot.
        val amountUpdate = DecimalFormat().apply {
            minimumFractionDigits = 0
            maximumFractionDigits = 2
            isGroupingUsed = false
        }
                .format(result.amount)
                .replace(",", ".")
        // The rate always carries four decimals, e.g. 6 becomes 6.0000.
        val rateUpdate = result.currencyRate.setScale(4, RoundingMode.HALF_DOWN).toString()
        return DependentValue(amountUpdate, rateUpdate, result.isRecalculating)
    }

    /**
     * isRecalculating is true only when the one-cent adjustment replaced the basic rate.
     */
    data class DependentValue(
        val value: String,
        val rate: String,
        val isRecalculating: Boolean
    )

}
