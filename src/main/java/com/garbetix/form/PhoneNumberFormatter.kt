/*
 * Formats phone numbers through a fixed mask and, when extracting the raw value, forces a leading
 * 7 before a final pass through the mask.
 */
package com.garbetix.form

import com.garbetix.form.core.MaskFormatterKt

class PhoneNumberFormatter : TextFormatter {

    private val phoneFormatter = MaskFormatterKt("-+d (ddd) ddd-dd-dd")

    override fun fetch(value: String): String = phoneFormatter.fetch(value)

    override fun fetchOrigin(value: String): String {

        if (value.isEmpty()) return value

        var phoneValue = value
        val mask = phoneValue.filter {
            it.isDigit()
        }
        // An eleven-digit number starting with 8 loses its first character, so "89161234567"
        // becomes "9161234567", and the prefix rule below can then put 7 in its place.
        val startWith8 = mask.startsWith("8")
        if (startWith8 && mask.length == 11) {
            phoneValue = phoneValue.substring(1)
        }
        val prefix = phoneFormatter.fetchOrigin(phoneValue)
        val formatted = phoneFormatter.fetch(prefix)

        val nPrefix = when {
            formatted.isEmpty() || formatted == "8" -> "7"
            !formatted.startsWith("7") -> "7$formatted"
            else -> formatted
        }
        return phoneFormatter.fetchOrigin(nPrefix)
    }

}
