package com.garbetix.form

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import com.garbetix.form.core.CustomTypefaceSpan
import java.math.BigDecimal

/**
 * Formats money amounts as spannables for textviews
 *
 * @property resources application resources
 * @property typeface typeface applied to the fractional part, if set
 * @property spacedMoneyFormatter formatter that groups the digits and uses a comma as decimal separator
 */
class MoneySpanFormatter(
    val resources: Resources,
    private val typeface: Typeface?,
    private val spacedMoneyFormatter: SpacedMoneyFormatter
) {

    /**
     * Formats [value] with abbreviation [signAbbr] and scales fractional part by [scale]
     * @return formatted string
     */
    fun formatMoney(value: BigDecimal, signAbbr: String, scale: Float): CharSequence {
        val amountWithoutSpaces = value.toString()
        // The non-breaking space keeps the amount and signAbbr on one line.
        var formattedTextAmount = spacedMoneyFormatter.fetchOrigin(amountWithoutSpaces) + "\u00A0" + signAbbr
        // The first comma marks the fractional part. The spans run from it to the end of the text,
        // so the comma and signAbbr are styled too. For example, "1 234,56" with abbreviation "X"
        // gives spans over ",56 X".
        val decimalPointPosition = formattedTextAmount.indexOf(',')

        // Without a comma, a plain String is returned with no spans.
        return if (decimalPointPosition == -1) {
            formattedTextAmount
        } else {
            val formattedTextWithSmallerDecimalPart = SpannableString(formattedTextAmount)
            formattedTextWithSmallerDecimalPart.setSpan(
                RelativeSizeSpan(scale),
                decimalPointPosition,
                formattedTextAmount.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Without a typeface, only the size change is applied.
            typeface?.let {
                formattedTextWithSmallerDecimalPart.setSpan(
                    CustomTypefaceSpan(it),
                    decimalPointPosition,
                    formattedTextAmount.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            formattedTextWithSmallerDecimalPart
        }
    }
}
