/*
 * Formats a number as a price: Price splits it into parts, the integer part is grouped by
 * thousands with spaces, and a fractional suffix from a string resource is added unless the
 * fraction is "00".
 */
package ru.zenrolio.formatter

import android.content.Context
import java.text.DecimalFormat
import ru.zenrolio.model.core.Price

class PriceFormatterImpl(
    private val context: Context,
) : PriceFormatter {

    private val decimalFormat = DecimalFormat("###,###")

    override fun format(number: Number): String {

        val price = Price(number)

        // Grouping uses the locale's separator, and any comma becomes a space, so 1234567 reads "1
        // 234 567".
        val integerPart = decimalFormat.format(price.integerPart.toInt()).replace(',', ' ')

        val fractionPart = price.fractionPart
        val isZeroFraction = fractionPart == "00"

        return context.getString(
            R.string.the_sum_of_the_numbers,
            integerPart,
            if (isZeroFraction) context.getString(R.string.empty, "") else context.getString(
                R.string.price_fractional,
                fractionPart
            )
        )
    }
}
