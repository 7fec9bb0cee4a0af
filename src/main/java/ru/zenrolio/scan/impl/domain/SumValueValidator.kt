/*
 * Holds the three possible outcomes of checking an entered sum.
 */
package ru.zenrolio.scan.impl.domain

internal class SumValueValidator {

    enum class SumValidationResult {
        RESULT_VALID,
        RESULT_LESS_THAN_MINIMUM,
        RESULT_MORE_THAN_MAXIMUM
    }

}
