package com.garbetix.form

import java.io.IOException

/**
 * Formats money values with spacing.
 *
 * Calls [DecimalFormatter] and replaces regular spaces with non-breaking spaces
 */
class SpacedMoneyFormatter : Fetcher {

    private val digitsFormatter = DecimalFormatter()

    /** Removes all NBSP from [value] then calls [DecimalFormatter.trimLeadingZeros] */
    @Throws(IOException::class)
    override fun fetch(value: String): String {
        // Non-breaking spaces are removed first so grouped input can be trimmed as plain digits.
        val nonBreakingSpacesFreeText = value.replace("\u00A0", "")
        return with(DecimalFormatter) { nonBreakingSpacesFreeText.trimLeadingZeros().toString() }
    }

    /**
     * Formats [value] with [DecimalFormatter.format]. If the result contains a comma or a digit, its integer part
     * is cut to 10 digits and grouped by three with non-breaking spaces, and the part after the comma is kept.
     * Otherwise the formatted value is returned as is.
     */
    override fun fetchOrigin(value: String): String {
        val unspacedFormattedMoney = digitsFormatter.fetchOrigin(value)
        // Returned unchanged only when there is neither a comma nor a digit.
        if (!unspacedFormattedMoney.contains(',') && unspacedFormattedMoney.none { it.isDigit() }) {
            return unspacedFormattedMoney
        }

        val numbersPart = unspacedFormattedMoney.split(',')
        // The integer part is cut to its first 10 characters.
        val integerPartLength = numbersPart.first().length.coerceAtMost(10)
        // An empty integer part, as in ",5", becomes "0".
        val integerPart = if (numbersPart.first().isEmpty()) "0" else numbersPart.first().substring(0, integerPartLength)
        // Puts a space after each digit that is followed by whole groups of three digits. For
        // example, "1234567" becomes "1 234 567".
        val withThreeSpaces = integerPart.replace("(\\d)(?=(\\d\\d\\d)+([^\\d]|\$))".toRegex(), "$1 ")
        val replacedRegularSpacesWithNbsp = withThreeSpaces.replace(" ", "\u00A0")

        // Only the text between the first and second comma is kept as the decimal part.
        val decimalPart = numbersPart.getOrNull(1)?.let {
            val decimalPartLength = it.length
            "," + it.substring(0, decimalPartLength)
        } ?: ""

        return replacedRegularSpacesWithNbsp + decimalPart
    }
}
