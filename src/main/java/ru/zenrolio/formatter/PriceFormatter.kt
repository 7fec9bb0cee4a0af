/*
 * Contract for turning a number into a display price string.
 */
package ru.zenrolio.formatter

interface PriceFormatter {
    fun format(number: Number): String
}
