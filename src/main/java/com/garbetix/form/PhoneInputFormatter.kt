/*
 * Returns empty values and those starting with a letter unchanged; any other value goes to
 * PhoneNumberFormatter in both directions.
 */
package com.garbetix.form

class PhoneInputFormatter : Fetcher {

    val phoneFormatter = PhoneNumberFormatter()

    override fun fetchOrigin(value: String): String {
        return if (value.firstOrNull()?.isLetter() != false) value else phoneFormatter.fetchOrigin(value)
    }

    override fun fetch(value: String): String {
        return if (value.firstOrNull()?.isLetter() != false) value else phoneFormatter.fetch(value)
    }
}
